// Stand-in for the bot API's bank locations: a few common banks and their areas.
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Arrays;
import java.util.Comparator;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public enum BankLocation
{
	FEROX_ENCLAVE(new WorldArea(3127, 3627, 9, 7, 0)),
	GRAND_EXCHANGE(new WorldArea(3160, 3484, 11, 11, 0)),
	CASTLE_WARS(new WorldArea(2435, 3081, 11, 17, 0));

	private final WorldArea area;

	BankLocation(WorldArea area)
	{
		this.area = area;
	}

	public WorldArea getArea()
	{
		return area;
	}

	/** The bank whose south-west corner is nearest to the local player. */
	public static BankLocation getNearestCommon()
	{
		WorldPoint player = Players.getLocal().getWorldLocation();
		return Arrays.stream(values())
			.min(Comparator.comparingInt(b -> player.distanceTo(new WorldPoint(b.area.x(), b.area.y(), b.area.plane()))))
			.orElseThrow();
	}
}
