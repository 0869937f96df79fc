// Stand-in for the bot API's projectile queries, answered from the client's world model.
package net.unethicalite.api.entities;

import java.util.stream.IntStream;
import net.runelite.api.Client;
import net.runelite.api.Projectile;
import net.unethicalite.client.Static;

public final class Projectiles
{
	public static Projectile getNearest(int... ids)
	{
		Client client = Static.getClient();
		return client.nearest(client.projectiles, p -> IntStream.of(ids).anyMatch(id -> id == p.id));
	}
}
