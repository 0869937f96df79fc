// Stand-in for the client's Actor: a named player or NPC on a tile, maybe interacting with another actor.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public abstract class Actor implements Locatable
{
	public String name;
	public WorldPoint location;
	public Actor interacting;

	protected Actor(String name, WorldPoint location)
	{
		this.name = name;
		this.location = location;
	}

	public String getName()
	{
		return name;
	}

	public Actor getInteracting()
	{
		return interacting;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}
}
