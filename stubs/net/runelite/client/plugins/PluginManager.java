// Stand-in for the client's plug-in loader: builds the host injector, loads a plug-in in a child injector, starts and stops it.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;
import net.runelite.api.Client;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.client.Static;

public class PluginManager
{
	private final Injector injector;

	/** The host injector serves the client (also Static.getClient()), the event bus, config and overlay managers. */
	public PluginManager(Client client)
	{
		Static.setClient(client);
		injector = Guice.createInjector(binder -> binder.bind(Client.class).toInstance(client));
	}

	public Injector getInjector()
	{
		return injector;
	}

	/** The plug-in is bound to itself and installed as a module, so its @Provides methods serve its injector. */
	public <T extends Plugin> T load(Class<T> type) throws ReflectiveOperationException
	{
		T plugin = type.getDeclaredConstructor().newInstance();
		plugin.injector = injector.createChildInjector(binder -> binder.bind(type).toInstance(plugin), plugin);
		return plugin;
	}

	public void startPlugin(Plugin plugin) throws Exception
	{
		plugin.startUp();
		injector.getInstance(EventBus.class).register(plugin);
	}

	public void stopPlugin(Plugin plugin) throws Exception
	{
		injector.getInstance(EventBus.class).unregister(plugin);
		plugin.shutDown();
	}
}
