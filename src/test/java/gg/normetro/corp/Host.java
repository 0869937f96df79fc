/*
 * Base class of the plugin tests. Before each test it places the local player at HERE with a whip
 * worn and run on, then loads and starts SquireCorp through the PluginManager and fetches the
 * CombatTracker from the plugin's injector. Helpers advance game ticks, place NPCs relative to
 * HERE, write loadouts into the config, post hitsplats, check logged actions and read private
 * string arrays by reflection. Tests also change the client's fields directly between ticks.
 */
package gg.normetro.corp;

import app.squire.tasks.BaseTask;
import app.squire.tasks.CombatTracker;
import java.lang.reflect.Field;
import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.Hitsplat;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.HitsplatApplied;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.plugins.squire.LoadoutChoice;
import org.junit.jupiter.api.BeforeEach;

/** Starts SquireCorp as the host does, on a scene in the client stand-in. */
abstract class Host
{
	/**
	 * at() offsets are measured from this point, which is also the player's start.
	 */
	static final WorldPoint HERE = new WorldPoint(2970, 4250, 0);
	static final int WHIP = 4151, SHARK = 385;

	final Client client = new Client();
	final PluginManager pluginManager = new PluginManager(client);
	/**
	 * Tests post events to this bus to reach the plugin's subscribers.
	 */
	final EventBus eventBus = pluginManager.getInjector().getInstance(EventBus.class);
	SquireCorp plugin;
	CombatTracker tracker;

	@BeforeEach
	void startPlugin() throws Exception
	{
		client.localPlayer = new Player("Squire", HERE);
		client.define(WHIP, "Abyssal whip", 1000);
		// In these tests slot 3 holds the weapon, as wield also assumes.
		client.equipment[3] = new Item(WHIP, 1);
		// Run starts on, so the run task only acts in tests that turn it off.
		client.runEnabled = true;
		plugin = pluginManager.load(SquireCorp.class);
		pluginManager.startPlugin(plugin);
		tracker = plugin.getInjector().getInstance(CombatTracker.class);
	}

	void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			// The tick count goes up before GameTick is posted, so subscribers see the new tick.
			client.tickCount++;
			eventBus.post(new GameTick());
		}
	}

	static WorldPoint at(int dx, int dy)
	{
		// For example, at(1, 0) is 2971,4250 on plane 0.
		return new WorldPoint(HERE.x() + dx, HERE.y() + dy, HERE.plane());
	}

	void inCorpArea()
	{
		// Tests use 12000 as a region outside this area.
		client.mapRegions = new int[]{11842};
	}

	/** The Corp, named by what the tasks' hidden name for it resolves to. */
	NPC corp(WorldPoint location)
	{
		NPC corp = new NPC(hidden(BaseTask.class, "lookupStrings", 0), location);
		// The Corp occupies a 5 by 5 area starting at its location.
		corp.size = 5;
		client.npcs.add(corp);
		return corp;
	}

	/** The local player attacks the target with the weapon, spec on since the tick before. */
	void wield(int weapon, String name, Actor target)
	{
		client.define(weapon, name, 1000);
		client.equipment[3] = new Item(weapon, 1);
		client.localPlayer.interacting = target;
		client.specEnabled = true;
		// Two ticks make spec count as on since the tick before, which the tracker needs before
		// hits are counted.
		tick(2);
	}

	void hit(Actor target, int amount, boolean mine)
	{
		eventBus.post(new HitsplatApplied(target, new Hitsplat(amount, mine)));
	}

	void choose(String key, Object setup)
	{
		// Stores the choice under the "squirecorp" group and the config's key name, which is where
		// the plugin reads it.
		pluginManager.getInjector().getInstance(ConfigManager.class).setConfiguration("squirecorp", key, new LoadoutChoice(setup));
	}

	boolean logged(String action)
	{
		return client.actions.contains(action);
	}

	/** What a hidden string constant of the code resolves to at run time. */
	static String hidden(Class<?> type, String field, int index)
	{
		try
		{
			Field constants = type.getDeclaredField(field);
			constants.setAccessible(true);
			// The field must be static and hold a String[]. A bad index or type throws out of this
			// method unchanged, because only reflection failures are caught.
			return ((String[]) constants.get(null))[index];
		}
		catch (ReflectiveOperationException e)
		{
			// A missing field fails the test instead of being skipped.
			throw new AssertionError(e);
		}
	}
}
