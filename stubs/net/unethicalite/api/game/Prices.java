// Stand-in for the bot API's item prices, from the client's item definitions (0 when unknown).
package net.unethicalite.api.game;

import net.runelite.api.ItemComposition;
import net.unethicalite.client.Static;

public final class Prices
{
	public static int getItemPrice(int id)
	{
		ItemComposition item = Static.getClient().getItemDefinition(id);
		return item == null ? 0 : item.price;
	}
}
