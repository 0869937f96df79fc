// Stand-in for the framework's inventory setup: an item id a slot, -1 for an empty slot.
package net.runelite.client.plugins.squire.inventory;

import lombok.Value;

@Value
public class InventorySetup
{
	int[] ids;
}
