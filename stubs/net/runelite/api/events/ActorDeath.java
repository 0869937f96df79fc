// Stand-in for the client's ActorDeath event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.Actor;

@Value
public class ActorDeath
{
	Actor actor;
}
