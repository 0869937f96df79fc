// Stand-in for the client's TileObject: an object with an id, a name and actions on a tile.
package net.runelite.api;

import java.util.Arrays;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObject implements Locatable
{
	public final int id;
	public final String name;
	public final WorldPoint location;
	public final String[] actions;

	public TileObject(int id, String name, WorldPoint location, String... actions)
	{
		this.id = id;
		this.name = name;
		this.location = location;
		this.actions = actions;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasAction(String action)
	{
		return Arrays.asList(actions).contains(action);
	}

	public void interact(String action)
	{
		Static.getClient().log("Object " + name + ": " + action);
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}
}
