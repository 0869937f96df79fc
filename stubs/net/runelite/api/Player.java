// Stand-in for the client's Player.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor
{
	public boolean friend;
	public boolean idle = true;

	public Player(String name, WorldPoint location)
	{
		super(name, location);
	}

	public boolean isFriend()
	{
		return friend;
	}

	public boolean isIdle()
	{
		return idle;
	}
}
