// Stand-in for the client's NpcLootReceived event: the items an NPC dropped for the player.
package net.runelite.client.events;

import java.util.Collection;
import lombok.Value;
import net.runelite.client.game.ItemStack;

@Value
public class NpcLootReceived
{
	Collection<ItemStack> items;
}
