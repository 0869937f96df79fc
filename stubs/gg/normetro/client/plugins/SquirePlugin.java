// Stand-in for the plug-in framework's base plug-in: starts the plug-in's tasks on its TaskManager.
package gg.normetro.client.plugins;

import gg.normetro.client.plugins.fw.TaskManager;
import java.time.Instant;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
	private final TaskManager manager = new TaskManager(this);
	private Instant started;
	private boolean paintDisabled;

	protected abstract Class<?>[] tasks();

	protected abstract void onStart();

	protected abstract void onStop();

	public TaskManager getManager()
	{
		return manager;
	}

	public Instant getStarted()
	{
		return started;
	}

	public boolean isPaintDisabled()
	{
		return paintDisabled;
	}

	public void setPaintDisabled(boolean paintDisabled)
	{
		this.paintDisabled = paintDisabled;
	}

	@Override
	protected void startUp()
	{
		started = Instant.now();
		manager.register(tasks());
		onStart();
		manager.start();
	}

	@Override
	protected void shutDown()
	{
		manager.stop();
		onStop();
	}
}
