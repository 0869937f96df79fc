// Stand-in for the client's World: a game world and whether it is a normal and a members world.
package net.runelite.api;

public class World
{
	public final int id;
	private final boolean normal;
	private final boolean members;

	public World(int id, boolean normal, boolean members)
	{
		this.id = id;
		this.normal = normal;
		this.members = members;
	}

	public boolean isNormal()
	{
		return normal;
	}

	public boolean isMembers()
	{
		return members;
	}
}
