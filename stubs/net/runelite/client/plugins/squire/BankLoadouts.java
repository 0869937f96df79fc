// Stand-in for the framework's loadout withdrawal from the open bank.
package net.runelite.client.plugins.squire;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public final class BankLoadouts
{
	/**
	 * With the bank open, moves the loadout's missing items from the bank to free inventory slots and completes true
	 * once nothing is missing; while the bank lacks some, the withdrawal stays pending. With the bank closed it
	 * completes false. The flag is taken and not used here.
	 */
	public static CompletableFuture<Boolean> withdraw(BankLoadout loadout, boolean flag)
	{
		Client client = Static.getClient();
		client.log("Withdraw loadout");
		CompletableFuture<Boolean> result = new CompletableFuture<>();
		if (!client.bankOpen)
		{
			result.complete(false);
			return result;
		}
		int[] ids = loadout.getInventorySetup().getIds();
		boolean missing = false;
		for (int id : Arrays.stream(ids).filter(id -> id != -1).distinct().toArray())
		{
			long wanted = Arrays.stream(ids).filter(x -> x == id).count();
			for (long n = Inventory.getCount(id); n < wanted; n++)
			{
				int slot = Arrays.asList(client.inventory).indexOf(null);
				if (slot < 0 || client.bank.getOrDefault(id, 0) == 0)
				{
					missing = true;
					break;
				}
				client.bank.merge(id, -1, Integer::sum);
				client.inventory[slot] = new Item(id, 1);
			}
		}
		if (!missing)
		{
			result.complete(true);
		}
		return result;
	}
}
