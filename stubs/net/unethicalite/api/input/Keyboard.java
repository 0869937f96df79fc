// Stand-in for the bot API's keyboard.
package net.unethicalite.api.input;

import net.unethicalite.client.Static;

public final class Keyboard
{
	public static void type(char key)
	{
		Static.getClient().log("Type " + key);
	}
}
