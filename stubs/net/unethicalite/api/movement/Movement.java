// Stand-in for the bot API's movement: run state and walking, logged on the client.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * walkTo and setDestination here only log and never move the player, unlike the bot API.
 */
public final class Movement
{
	public static boolean isRunEnabled()
	{
		return Static.getClient().runEnabled;
	}

	public static int getRunEnergy()
	{
		return Static.getClient().runEnergy;
	}

	public static void toggleRun()
	{
		Client client = Static.getClient();
		client.runEnabled = !client.runEnabled;
		client.log("Toggle run");
	}

	public static void walkTo(WorldArea area)
	{
		Static.getClient().log("Walk to " + area);
	}

	public static void setDestination(WorldPoint destination)
	{
		Static.getClient().log("Walk " + destination);
	}
}
