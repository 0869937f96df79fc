// Stand-in for the bot API's dialogs: the options the client shows.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public final class Dialog
{
	public static boolean isViewingOptions()
	{
		return !Static.getClient().dialogOptions.isEmpty();
	}

	/** Chooses the option by its number, from 1, and closes the dialog. */
	public static boolean chooseOption(int index)
	{
		Client client = Static.getClient();
		client.log("Choose option " + index + ": " + client.dialogOptions.get(index - 1));
		client.dialogOptions.clear();
		return true;
	}
}
