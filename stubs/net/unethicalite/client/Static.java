// Stand-in for the bot API's static access to the running client.
package net.unethicalite.client;

import net.runelite.api.Client;

public final class Static
{
	private static Client client;

	public static Client getClient()
	{
		return client;
	}

	public static void setClient(Client running)
	{
		client = running;
	}
}
