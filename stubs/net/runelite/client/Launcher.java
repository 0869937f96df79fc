// Stand-in for the game client's main class: the host's part, loading SquireCorp on one laid scene and ticking it.
package net.runelite.client;

import gg.normetro.corp.SquireCorp;
import java.util.List;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.game.ItemStack;
import net.runelite.client.plugins.PluginManager;

public final class Launcher
{
	public static void main(String[] args) throws Exception
	{
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 5;
		Client client = new Client();
		client.mapRegions = new int[]{11842};
		client.localPlayer = new Player("Squire", new WorldPoint(2970, 4250, 0));
		client.define(ItemID.DRAGON_WARHAMMER, "Dragon warhammer", 40000);
		client.equipment[3] = new Item(ItemID.DRAGON_WARHAMMER, 1);
		client.define(ItemID.ARCLIGHT, "Arclight", 60000);
		client.define(ItemID.PRAYER_POTION4, "Prayer potion(4)", 8000, "Drink");
		client.inventory[0] = new Item(ItemID.PRAYER_POTION4, 1);
		client.levels.put(Skill.PRAYER, 30);
		client.runEnergy = 80;
		client.objects.add(new TileObject(676, "Passage", new WorldPoint(2974, 4254, 0), "Go-through"));

		PluginManager pluginManager = new PluginManager(client);
		EventBus eventBus = pluginManager.getInjector().getInstance(EventBus.class);
		SquireCorp plugin = pluginManager.load(SquireCorp.class);
		pluginManager.startPlugin(plugin);
		for (int tick = 1; tick <= ticks; tick++)
		{
			int seen = client.actions.size();
			client.tickCount++;
			eventBus.post(new GameTick());
			System.out.println("tick " + tick + " [" + plugin.getManager().getCurrentTask() + "] "
				+ client.actions.subList(seen, client.actions.size()));
		}
		eventBus.post(new NpcLootReceived(List.of(new ItemStack(ItemID.ARCLIGHT, 1), new ItemStack(ItemID.PRAYER_POTION4, 3))));
		System.out.println("loot value " + plugin.getLootValue());
		pluginManager.stopPlugin(plugin);
	}
}
