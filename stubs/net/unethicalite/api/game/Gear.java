// Stand-in for the bot API's gear checks and swaps, on the client's equipment.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.client.Static;

public final class Gear
{
	/** True when every id of a setup (an id a slot, -1 for any) is worn. */
	public static boolean isEquipped(int[] ids)
	{
		for (int slot = 0; slot < ids.length; slot++)
		{
			if (!worn(slot, ids[slot]))
			{
				return false;
			}
		}
		return true;
	}

	public static void swapTo(EquipmentSetup setup)
	{
		Client client = Static.getClient();
		int[] ids = setup.getIds();
		for (int slot = 0; slot < ids.length; slot++)
		{
			if (!worn(slot, ids[slot]))
			{
				client.equipment[slot] = new Item(ids[slot], 1);
				client.log("Equip " + client.equipment[slot].getName());
			}
		}
	}

	private static boolean worn(int slot, int id)
	{
		Item item = Static.getClient().equipment[slot];
		return id == -1 || item != null && item.getId() == id;
	}
}
