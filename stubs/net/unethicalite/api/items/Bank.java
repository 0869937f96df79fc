// Stand-in for the bot API's bank: open is the world model's bank state.
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public final class Bank
{
	/** True when the bank is open. */
	public static boolean open()
	{
		return Static.getClient().bankOpen;
	}
}
