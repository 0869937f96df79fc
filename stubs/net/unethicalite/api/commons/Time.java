// Stand-in for the bot API's time formatting.
package net.unethicalite.api.commons;

import java.time.Duration;

public final class Time
{
	/** HH:mm:ss */
	public static String format(Duration duration)
	{
		return String.format("%02d:%02d:%02d", duration.toHours(), duration.toMinutesPart(), duration.toSecondsPart());
	}
}
