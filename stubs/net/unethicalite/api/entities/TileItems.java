// Stand-in for the bot API's ground item queries, answered from the client's world model.
package net.unethicalite.api.entities;

import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public final class TileItems
{
	public static TileItem getNearest(Predicate<TileItem> filter)
	{
		Client client = Static.getClient();
		return client.nearest(client.groundItems, filter);
	}
}
