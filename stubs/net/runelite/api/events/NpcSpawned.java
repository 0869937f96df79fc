// Stand-in for the client's NpcSpawned event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.NPC;

@Value
public class NpcSpawned
{
	NPC npc;
}
