// Stand-in for the client's NPC: health ratio -1 while no health bar shows; size tiles square from its south-west tile.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class NPC extends Actor
{
	public int healthRatio = -1;
	public boolean dead;
	public int size = 1;

	public NPC(String name, WorldPoint location)
	{
		super(name, location);
	}

	public int getHealthRatio()
	{
		return healthRatio;
	}

	public boolean isDead()
	{
		return dead;
	}

	public WorldArea getWorldArea()
	{
		return new WorldArea(location.x(), location.y(), size, size, location.plane());
	}

	public void interact(String action)
	{
		Static.getClient().log("NPC " + name + ": " + action);
	}
}
