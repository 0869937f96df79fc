// Stand-in for the client's Hitsplat: the damage shown and whether the local player dealt it.
package net.runelite.api;

import lombok.Value;

@Value
public class Hitsplat
{
	int amount;
	boolean mine;
}
