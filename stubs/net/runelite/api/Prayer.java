// Stand-in for the client's Prayer: the prayers used, with the Prayer level each needs and whether it is a melee prayer.
package net.runelite.api;

public enum Prayer
{
	PROTECT_FROM_MAGIC(37, false),
	CHIVALRY(60, true),
	PIETY(70, true);

	public final int level;
	public final boolean melee;

	Prayer(int level, boolean melee)
	{
		this.level = level;
		this.melee = melee;
	}
}
