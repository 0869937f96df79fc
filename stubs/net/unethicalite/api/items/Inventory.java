// Stand-in for the bot API's inventory, from the client's 28 inventory slots.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

/**
 * Null slots in the client array count as empty, so isFull needs every slot non-null.
 */
public final class Inventory
{
	private static Stream<Item> items()
	{
		return Arrays.stream(Static.getClient().inventory).filter(Objects::nonNull);
	}

	public static boolean isFull()
	{
		return items().count() == Static.getClient().inventory.length;
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return items().filter(filter).findFirst().orElse(null);
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(item -> IntStream.of(ids).anyMatch(id -> id == item.getId()));
	}

	/** The number of slots holding one of the ids. */
	public static int getCount(int... ids)
	{
		return getAll(item -> IntStream.of(ids).anyMatch(id -> id == item.getId())).size();
	}

	public static List<Item> getAll(Predicate<Item> filter)
	{
		return items().filter(filter).collect(Collectors.toList());
	}
}
