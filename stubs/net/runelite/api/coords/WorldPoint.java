// Stand-in for the client's WorldPoint: a tile; distances are in tiles (the larger axis), unreachable across planes.
package net.runelite.api.coords;

import net.runelite.api.Locatable;

public record WorldPoint(int x, int y, int plane)
{
	public int distanceTo(WorldPoint other)
	{
		if (other.plane != plane)
		{
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	public int distanceTo(Locatable other)
	{
		return distanceTo(other.getWorldLocation());
	}

	/** The square of tiles within the radius around this one. */
	public WorldArea createWorldArea(int radius)
	{
		return new WorldArea(x - radius, y - radius, 2 * radius + 1, 2 * radius + 1, plane);
	}

	@Override
	public String toString()
	{
		return x + "," + y + "," + plane;
	}
}
