// Stand-in for the client's TileItem: an item lying on a tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileItem implements Locatable
{
	private final int id;
	private final int quantity;
	private final WorldPoint location;

	public TileItem(int id, int quantity, WorldPoint location)
	{
		this.id = id;
		this.quantity = quantity;
		this.location = location;
	}

	public int getId()
	{
		return id;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public void interact(String action)
	{
		Static.getClient().log("Ground item " + Static.getClient().getItemDefinition(id).getName() + ": " + action);
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}
}
