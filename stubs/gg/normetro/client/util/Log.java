// Stand-in for the plug-in framework's log.
package gg.normetro.client.util;

public final class Log
{
	public static void info(String line)
	{
		System.out.println(line);
	}
}
