// Stand-in for the plug-in framework's task loop: runs a plug-in's tasks by priority on every game tick.
package gg.normetro.client.plugins.fw;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.util.Log;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;

public class TaskManager
{
	private final SquirePlugin plugin;
	private final List<Task> tasks = new ArrayList<>();
	private String currentTask;

	public TaskManager(SquirePlugin plugin)
	{
		this.plugin = plugin;
	}

	public List<Task> getTasks()
	{
		return tasks;
	}

	public String getCurrentTask()
	{
		return currentTask;
	}

	/** Creates each task through the plug-in's injector; tasks run by descending priority, ties in this order. */
	public void register(Class<?>... types)
	{
		for (Class<?> type : types)
		{
			tasks.add((Task) plugin.getInjector().getInstance(type));
		}
		tasks.sort(Comparator.comparingInt((Task task) -> desc(task).priority()).reversed());
	}

	public void start()
	{
		EventBus eventBus = plugin.getInjector().getInstance(EventBus.class);
		eventBus.register(this);
		tasks.stream().filter(task -> desc(task).register()).forEach(eventBus::register);
	}

	public void stop()
	{
		EventBus eventBus = plugin.getInjector().getInstance(EventBus.class);
		eventBus.unregister(this);
		tasks.forEach(eventBus::unregister);
		tasks.clear();
	}

	/** A task that acts becomes the current one, and a blocking one holds back the lower tasks that tick. */
	@Subscribe
	public void onGameTick(GameTick tick)
	{
		for (Task task : tasks)
		{
			TaskDesc desc = desc(task);
			if (task.sleepTicks > 0)
			{
				task.sleepTicks--;
				continue;
			}
			try
			{
				if (task.run())
				{
					currentTask = desc.name();
					if (desc.blocking())
					{
						return;
					}
				}
			}
			catch (RuntimeException e)
			{
				Log.info(desc.name() + " failed: " + e);
			}
		}
	}

	private static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
