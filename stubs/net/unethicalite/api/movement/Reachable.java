// Stand-in for the bot API's reachability: blocked tiles and planes of the client's world model.
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public final class Reachable
{
	/** On the local player's plane and not on a blocked tile. */
	public static boolean isInteractable(Locatable target)
	{
		WorldPoint point = target.getWorldLocation();
		return point.plane() == Players.getLocal().getWorldLocation().plane() && isWalkable(point);
	}

	public static boolean isWalkable(WorldPoint point)
	{
		return !Static.getClient().blocked.contains(point);
	}
}
