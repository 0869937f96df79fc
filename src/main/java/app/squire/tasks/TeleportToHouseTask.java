package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.corp.SquireCorp;

import net.unethicalite.api.movement.pathfinder.TeleportLoader;

@TaskDesc(name = "Teleporting to house")
public class TeleportToHouseTask extends GuardedTask
{

	@Inject
	private SquireCorp corp;

	@Override
	public boolean run() {
		if(isZero(corp.isWaiting() ? 1 : 0)) {
			if(isNonZero(isInMapRegions() ? 1 : 0))
				return false;

			if(isNonZero(corp.getKilled() ? 1 : 0))
				return false;

			if(isNonZero(corp.getBanking() ? 1 : 0))
				return false;

		}

		if(isNonZero(isInHouse() ? 1 : 0))
			return false;


		TeleportLoader.enterHouse();
		return true;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}
}
