// Stand-in for the game client: the world model the bot API answers from, and the log of every action the plug-in takes.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

public class Client
{
	public int tickCount;
	public int[] mapRegions = {};
	public boolean instanced;
	public Player localPlayer;
	public final List<Player> players = new ArrayList<>();
	public final List<NPC> npcs = new ArrayList<>();
	public final List<TileObject> objects = new ArrayList<>();
	public final List<TileItem> groundItems = new ArrayList<>();
	public final List<Projectile> projectiles = new ArrayList<>();
	public final Item[] inventory = new Item[28];
	public final Item[] equipment = new Item[14];
	public final Map<Integer, Integer> bank = new HashMap<>();
	public boolean bankOpen;
	public final Map<Integer, ItemComposition> definitions = new HashMap<>();
	public final Map<Skill, Integer> baseLevels = new EnumMap<>(Skill.class);
	public final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
	public int specEnergy = 100;
	public boolean specEnabled;
	public int runEnergy = 100;
	public boolean runEnabled;
	public final Set<Prayer> activePrayers = EnumSet.noneOf(Prayer.class);
	public final List<World> worlds = new ArrayList<>();
	public World world;
	public boolean hopperOpen;
	public final Set<Widget> visibleWidgets = new HashSet<>();
	public final List<String> dialogOptions = new ArrayList<>();
	public final Set<WorldPoint> blocked = new HashSet<>();
	public final List<String> actions = new ArrayList<>();

	public Client()
	{
		for (Skill skill : Skill.values())
		{
			baseLevels.put(skill, 99);
			levels.put(skill, 99);
		}
	}

	/** Defines an item: its name, price and inventory actions; tradable unless set otherwise. */
	public ItemComposition define(int id, String name, int price, String... actions)
	{
		ItemComposition item = new ItemComposition(name, price, actions);
		definitions.put(id, item);
		return item;
	}

	public void log(String action)
	{
		actions.add(action);
	}

	/** The entity of the list nearest to the local player that passes the filter, or null. */
	public <T extends Locatable> T nearest(List<T> entities, Predicate<? super T> filter)
	{
		return entities.stream().filter(filter)
			.min(Comparator.comparingInt(e -> e.getWorldLocation().distanceTo(localPlayer)))
			.orElse(null);
	}

	public int getTickCount()
	{
		return tickCount;
	}

	public int[] getMapRegions()
	{
		return mapRegions;
	}

	public boolean isInInstancedRegion()
	{
		return instanced;
	}

	public ItemComposition getItemDefinition(int id)
	{
		return definitions.get(id);
	}
}
