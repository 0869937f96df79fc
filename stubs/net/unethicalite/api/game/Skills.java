// Stand-in for the bot API's skill levels: the base level.
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public final class Skills
{
	public static int getLevel(Skill skill)
	{
		return Static.getClient().baseLevels.get(skill);
	}
}
