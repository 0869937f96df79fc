// Stand-in for the client's item definition: name, price, tradability and inventory actions.
package net.runelite.api;

public class ItemComposition
{
	public final String name;
	public final int price;
	public final String[] actions;
	public boolean tradable = true;

	public ItemComposition(String name, int price, String... actions)
	{
		this.name = name;
		this.price = price;
		this.actions = actions;
	}

	public String getName()
	{
		return name;
	}

	public String[] getInventoryActions()
	{
		return actions;
	}
}
