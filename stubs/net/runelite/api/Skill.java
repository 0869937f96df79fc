// Stand-in for the client's Skill: the skills the world model holds levels of.
package net.runelite.api;

public enum Skill
{
	HITPOINTS,
	PRAYER,
	STRENGTH
}
