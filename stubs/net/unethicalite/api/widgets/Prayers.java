// Stand-in for the bot API's prayers, on the client's active prayers and Prayer levels.
package net.unethicalite.api.widgets;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public final class Prayers
{
	public static int getPoints()
	{
		return Static.getClient().levels.get(Skill.PRAYER);
	}

	public static void disableAll()
	{
		Client client = Static.getClient();
		if (!client.activePrayers.isEmpty())
		{
			client.activePrayers.clear();
			client.log("Disable prayers");
		}
	}

	/** The best melee prayer the Prayer level allows, if any. */
	public static List<Prayer> getMeleePrayer()
	{
		int level = Static.getClient().baseLevels.get(Skill.PRAYER);
		return Arrays.stream(Prayer.values()).filter(p -> p.melee && p.level <= level)
			.max(Comparator.comparingInt(p -> p.level)).stream().collect(Collectors.toList());
	}

	/** Turns the prayers on; true when one was off. */
	public static boolean flick(List<Prayer> prayers)
	{
		Client client = Static.getClient();
		boolean changed = false;
		for (Prayer prayer : prayers)
		{
			if (client.activePrayers.add(prayer))
			{
				client.log("Pray " + prayer);
				changed = true;
			}
		}
		return changed;
	}
}
