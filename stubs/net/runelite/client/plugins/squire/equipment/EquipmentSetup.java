// Stand-in for the framework's equipment setup: an item id an equipment slot, -1 for an empty slot.
package net.runelite.client.plugins.squire.equipment;

import lombok.Value;

@Value
public class EquipmentSetup
{
	int[] ids;
}
