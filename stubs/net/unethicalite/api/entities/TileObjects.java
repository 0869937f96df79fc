// Stand-in for the bot API's tile object queries, answered from the client's world model.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.function.Predicate;
import java.util.stream.IntStream;
import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public final class TileObjects
{
	public static TileObject getNearest(String... names)
	{
		return getNearest(o -> Arrays.asList(names).contains(o.getName()));
	}

	public static TileObject getNearest(int... ids)
	{
		return getNearest(o -> IntStream.of(ids).anyMatch(id -> id == o.id));
	}

	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		Client client = Static.getClient();
		return client.nearest(client.objects, filter);
	}
}
