// Stand-in for the bot API's world list and world hopper, on the client's world model.
package net.unethicalite.api.game;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Client;
import net.runelite.api.World;
import net.unethicalite.client.Static;

/**
 * Here hopTo and openHopper only set fields on the client model and log, while the bot API acts in
 * the running game.
 */
public final class Worlds
{
	public static World getRandom(Predicate<World> filter)
	{
		List<World> worlds = Static.getClient().worlds.stream().filter(filter).collect(Collectors.toList());
		return worlds.isEmpty() ? null : worlds.get(ThreadLocalRandom.current().nextInt(worlds.size()));
	}

	public static boolean isHopperOpen()
	{
		return Static.getClient().hopperOpen;
	}

	public static void openHopper()
	{
		Client client = Static.getClient();
		client.hopperOpen = true;
		client.log("Open hopper");
	}

	public static void hopTo(World world)
	{
		Client client = Static.getClient();
		client.world = world;
		client.log("Hop to world " + world.id);
	}
}
