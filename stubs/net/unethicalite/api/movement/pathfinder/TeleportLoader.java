// Stand-in for the bot API's teleports: entering the player-owned house, logged on the client.
package net.unethicalite.api.movement.pathfinder;

import net.unethicalite.client.Static;

public final class TeleportLoader
{
	public static void enterHouse()
	{
		Static.getClient().log("Enter house");
	}
}
