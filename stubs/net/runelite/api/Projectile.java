// Stand-in for the client's Projectile: a projectile with an id, in flight over a tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Projectile implements Locatable
{
	public final int id;
	public final WorldPoint location;

	public Projectile(int id, WorldPoint location)
	{
		this.id = id;
		this.location = location;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}
}
