// Stand-in for the client's EventBus: hands each posted event to the @Subscribe methods of the registered objects.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.inject.Singleton;

@Singleton
public class EventBus
{
	private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

	public void register(Object subscriber)
	{
		subscribers.put(subscriber, Arrays.stream(subscriber.getClass().getMethods())
			.filter(m -> m.isAnnotationPresent(Subscribe.class) && m.getParameterCount() == 1)
			.collect(Collectors.toList()));
	}

	public void unregister(Object subscriber)
	{
		subscribers.remove(subscriber);
	}

	/** A subscriber that throws is logged, and the others still get the event. */
	public void post(Object event)
	{
		for (Map.Entry<Object, List<Method>> entry : new ArrayList<>(subscribers.entrySet()))
		{
			for (Method method : entry.getValue())
			{
				if (!method.getParameterTypes()[0].isInstance(event))
				{
					continue;
				}
				try
				{
					method.invoke(entry.getKey(), event);
				}
				catch (InvocationTargetException e)
				{
					System.err.println("Subscriber " + method + " threw " + e.getCause());
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
