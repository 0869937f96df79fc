// Stand-in for the client's Item: an id and quantity in a slot; name, actions and tradability come from its definition.
package net.runelite.api;

import java.util.Arrays;
import net.unethicalite.client.Static;

public class Item
{
	private final int id;
	private final int quantity;

	public Item(int id, int quantity)
	{
		this.id = id;
		this.quantity = quantity;
	}

	public int getId()
	{
		return id;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public String getName()
	{
		return Static.getClient().getItemDefinition(id).getName();
	}

	public boolean isTradable()
	{
		return Static.getClient().getItemDefinition(id).tradable;
	}

	public boolean hasAction(String... actions)
	{
		return Arrays.stream(actions).anyMatch(Arrays.asList(Static.getClient().getItemDefinition(id).getInventoryActions())::contains);
	}

	public void interact(String action)
	{
		Static.getClient().log("Item " + getName() + ": " + action);
	}
}
