// Stand-in for the plug-in framework's task: one step of the loop, run by the TaskManager each game tick.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	int sleepTicks;

	/** True when the task acted. */
	public abstract boolean run();

	/** The manager skips this task for that many ticks. */
	public void sleep(int ticks)
	{
		sleepTicks = ticks;
	}
}
