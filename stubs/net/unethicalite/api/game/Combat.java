// Stand-in for the bot API's combat state and actions, on the client's world model.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public final class Combat
{
	public static int getSpecEnergy()
	{
		return Static.getClient().specEnergy;
	}

	public static boolean isSpecEnabled()
	{
		return Static.getClient().specEnabled;
	}

	public static void toggleSpec()
	{
		Client client = Static.getClient();
		client.specEnabled = !client.specEnabled;
		client.log("Toggle spec");
	}

	public static int getCurrentHealth()
	{
		return Static.getClient().levels.get(Skill.HITPOINTS);
	}

	public static int getMissingHealth()
	{
		return Static.getClient().baseLevels.get(Skill.HITPOINTS) - getCurrentHealth();
	}

	/**
	 * Drinks the first combat potion in the inventory while the Strength boost is at most the given percentage of a
	 * full one (5 + 15 % of the base level); true when it drank.
	 */
	public static boolean drinkBoostingPotion(int percent)
	{
		Client client = Static.getClient();
		int base = client.baseLevels.get(Skill.STRENGTH);
		int boost = client.levels.get(Skill.STRENGTH) - base;
		if (boost * 100 > (5 + base * 15 / 100) * percent)
		{
			return false;
		}
		Item potion = Inventory.getFirst(item -> item.getName().toLowerCase().contains("combat"));
		if (potion == null)
		{
			return false;
		}
		potion.interact("Drink");
		return true;
	}
}
