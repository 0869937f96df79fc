/*
 * Tests the combat tasks of SquireCorp through Host's client. Each test builds a scene of map
 * region, NPCs, items and levels, then advances game ticks so the task loop runs, and checks the
 * action strings the client logged. Expected strings are built from the tasks' private string
 * arrays, read by reflection, so a change to those constants does not break the tests.
 */
package gg.normetro.corp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.squire.tasks.BaseTask;
import app.squire.tasks.EatFoodTask;
import app.squire.tasks.KillNpcTask;
import app.squire.tasks.LootItemTask;
import app.squire.tasks.SpecCorp;
import java.util.Arrays;
import java.util.List;
import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;

class CombatTasksTest extends Host
{
	/**
	 * This is the NPC name that KillNpcTask treats as the core, and core() spawns NPCs under it.
	 */
	static final String CORE_NAME = hidden(KillNpcTask.class, "stringConstants", 0);
	/**
	 * The client logs an NPC interaction as "NPC <name>: <option>", so these prefixes are
	 * completed with the expected option.
	 */
	static final String CORP = "NPC " + hidden(BaseTask.class, "lookupStrings", 0) + ": ";
	static final String CORE = "NPC " + CORE_NAME + ": ";

	NPC core(int dx, int dy)
	{
		// The core is added to the client's NPC list, so the tasks see it on the next tick.
		NPC core = new NPC(CORE_NAME, at(dx, dy));
		client.npcs.add(core);
		return core;
	}

	@Test
	void prayersGoOffOnceTheCorpIsGone()
	{
		corp(at(5, 5));
		tick(1);
		// With no NPCs left there is no Corp, and prayers must be switched off within two ticks.
		client.npcs.clear();
		tick(2);
		assertTrue(logged("Disable prayers"));
		assertTrue(client.activePrayers.isEmpty());
	}

	@Test
	void lootsTheNearestReachableItemWorthMoreThanTheThreshold()
	{
		inCorpArea();
		// The Shark, at 5000, is below the default threshold of 10000.
		client.define(SHARK, "Shark", 5000);
		client.define(ItemID.ARCLIGHT, "Arclight", 60000);
		client.define(ItemID.DRAGON_WARHAMMER, "Dragon warhammer", 20000);
		client.groundItems.add(new TileItem(SHARK, 2, at(1, 0)));
		client.groundItems.add(new TileItem(ItemID.ARCLIGHT, 1, at(2, 0)));
		// The Arclight is worth the most but its tile is blocked, so the farther warhammer at (3,
		// 0) is the item picked up.
		client.blocked.add(at(2, 0));
		client.groundItems.add(new TileItem(ItemID.DRAGON_WARHAMMER, 1, at(3, 0)));
		tick(1);
		assertEquals(List.of("Ground item Dragon warhammer: " + hidden(LootItemTask.class, "STRINGS", 1)), client.actions);
		client.actions.clear();
		// Region 12000 is outside the Corp area, so the same reachable warhammer is no longer
		// looted.
		client.mapRegions = new int[]{12000};
		tick(1);
		assertFalse(client.actions.stream().anyMatch(a -> a.startsWith("Ground item")));
	}

	@Test
	void aFullInventoryDropsItsCheapestTradableItemUnlessThatIsWorthMore()
	{
		inCorpArea();
		client.define(ItemID.ARCLIGHT, "Arclight", 60000);
		client.define(SHARK, "Shark", 1000);
		// The Darklight is the cheapest item, but it is not tradable, so it is never chosen to
		// drop.
		client.define(ItemID.DARKLIGHT, "Darklight", 10).tradable = false;
		client.define(ItemID.BANDOS_GODSWORD, "Bandos godsword", 20000);
		Arrays.fill(client.inventory, new Item(ItemID.ARCLIGHT, 1));
		// In a full inventory of Arclights, the Shark at 1000 is the cheapest tradable item. It is
		// dropped because the Bandos godsword on the ground is worth 20000.
		client.inventory[5] = new Item(SHARK, 1);
		client.inventory[9] = new Item(ItemID.DARKLIGHT, 1);
		client.groundItems.add(new TileItem(ItemID.BANDOS_GODSWORD, 1, at(1, 1)));
		tick(1);
		assertEquals(List.of("Item Shark: " + hidden(LootItemTask.class, "STRINGS", 0),
			"Ground item Bandos godsword: " + hidden(LootItemTask.class, "STRINGS", 1)), client.actions);

		client.actions.clear();
		// Once the cheapest tradable item is an Arclight at 60000, which is worth more than the
		// godsword, nothing is dropped or looted.
		client.inventory[5] = new Item(ItemID.ARCLIGHT, 1);
		tick(1);
		assertTrue(client.actions.isEmpty());
	}

	@Test
	void drinksAPrayerPotionBelowHalfThePrayerLevel()
	{
		inCorpArea();
		client.define(ItemID.PRAYER_POTION3, "Prayer potion(3)", 100);
		client.inventory[3] = new Item(ItemID.PRAYER_POTION3, 1);
		// At 49 points nothing is drunk and at 48 the potion is drunk, so the threshold falls
		// between the two.
		client.levels.put(Skill.PRAYER, 49);
		tick(1);
		assertTrue(client.actions.isEmpty());
		client.levels.put(Skill.PRAYER, 48);
		tick(1);
		assertEquals(List.of("Item Prayer potion(3): Drink"), client.actions);
	}

	@Test
	void attacksTheCoreOnThePlayersTileStepsAwayWhenItIsNextAndLeavesBelow45Hitpoints()
	{
		inCorpArea();
		// The size-5 Corp sits south-west of the player while the core shares the player's tile.
		corp(at(-5, -4));
		NPC core = core(0, 0);
		tick(1);
		assertTrue(logged(CORE + hidden(KillNpcTask.class, "stringConstants", 2)));
		assertEquals("Killing core", plugin.getManager().getCurrentTask());

		// Moving the core to the next tile east makes the task walk away instead of attacking.
		core.location = at(1, 0);
		tick(1);
		// the nearest tile two from the core and out of the Corp's area
		assertTrue(logged("Walk 2969,4251,0"));

		// At 44 hitpoints, one below 45, the player leaves for the house.
		client.levels.put(Skill.HITPOINTS, 44);
		tick(1);
		assertTrue(logged("Enter house"));
	}

	@Test
	void aCoreSpawningOnThePlayerIsHitWithTheWieldedItem()
	{
		client.define(ItemID.BANDOS_GODSWORD, "Bandos godsword", 1000);
		client.inventory[0] = new Item(ItemID.BANDOS_GODSWORD, 1);
		NPC away = core(2, 2);
		// A core spawning two tiles away brings no action, and only a spawn on the player's own
		// tile does.
		eventBus.post(new NpcSpawned(away));
		assertTrue(client.actions.isEmpty());
		eventBus.post(new NpcSpawned(core(0, 0)));
		// The godsword is taken from the inventory first, and only then is the core attacked.
		assertEquals(List.of("Item Bandos godsword: " + hidden(KillNpcTask.class, "stringConstants", 4),
			CORE + hidden(KillNpcTask.class, "stringConstants", 5)), client.actions);
	}

	@Test
	void eatsAtEatAtOnlyWithNoSpecPending()
	{
		NPC corp = corp(at(5, 5));
		// The Shark's definition gets EatFoodTask's constant 1 as its extra argument.
		client.define(SHARK, "Shark", 1000, hidden(EatFoodTask.class, "stringConstants", 1));
		client.inventory[2] = new Item(SHARK, 1);
		String eat = "Item Shark: " + hidden(EatFoodTask.class, "stringConstants", 0);
		client.levels.put(Skill.HITPOINTS, 40);
		tick(1);
		// Nothing is eaten on the first tick at 40 hitpoints, while the Corp still has its initial
		// health ratio.
		assertFalse(logged(eat));
		corp.healthRatio = 50;
		// With the ratio at 50, eating starts at 40 hitpoints but not at 41, which matches the
		// default eatAt.
		client.levels.put(Skill.HITPOINTS, 41);
		tick(1);
		assertFalse(logged(eat));
		client.levels.put(Skill.HITPOINTS, 40);
		tick(1);
		assertTrue(logged(eat));
		assertEquals("Eating food", plugin.getManager().getCurrentTask());
	}

	@Test
	void specSwapsToTheLoadoutThenTurnsSpecOnAndAttacks()
	{
		inCorpArea();
		corp(at(2, 2));
		client.define(ItemID.DRAGON_WARHAMMER, "Dragon warhammer", 1000);
		// The warhammer is set in slot 3 of the setup, the same slot Host uses for the weapon.
		choose("dwhLoadout", new EquipmentSetup(new int[]{-1, -1, -1, ItemID.DRAGON_WARHAMMER}));
		tick(1);
		assertTrue(logged("Equip Dragon warhammer"));
		// The first tick only swaps gear, and spec is turned on and the Corp attacked on the next
		// tick.
		assertFalse(logged("Toggle spec"));
		tick(1);
		assertTrue(logged("Toggle spec"));
		assertTrue(logged(CORP + hidden(SpecCorp.class, "stringConstants", 0)));
		assertTrue(plugin.getKilled());
	}

	@Test
	void specLeavesOnLowEnergyOrHealthAndWaitsWhileAStrangerFightsTheCorp()
	{
		inCorpArea();
		NPC corp = corp(at(2, 2));
		choose("dwhLoadout", new EquipmentSetup(new int[]{-1, -1, -1, WHIP}));
		// Spec energy of 49 sends the player home, and 50 does not.
		client.specEnergy = 49;
		tick(1);
		assertTrue(logged("Enter house"));
		client.actions.clear();
		client.specEnergy = 50;
		// Even with enough energy, 44 hitpoints sends the player home and nothing else happens.
		client.levels.put(Skill.HITPOINTS, 44);
		tick(1);
		assertEquals(List.of("Enter house"), client.actions);

		client.levels.put(Skill.HITPOINTS, 45);
		Player friend = new Player("Friend", at(3, 3));
		friend.friend = true;
		// A friend fighting the Corp does not trigger waiting, while a stranger in the next step
		// does.
		friend.interacting = corp;
		client.players.add(friend);
		tick(1);
		assertFalse(plugin.isWaiting());
		assertTrue(logged("Toggle spec"));
		Player stranger = new Player("Stranger", at(4, 4));
		stranger.interacting = corp;
		client.players.add(stranger);
		tick(1);
		assertTrue(plugin.isWaiting());
	}

	@Test
	void drinksABoostWhileFightingInTheCorpArea()
	{
		inCorpArea();
		client.define(12695, "Super combat potion(4)", 1000);
		client.inventory[1] = new Item(12695, 1);
		tick(1);
		assertTrue(client.actions.isEmpty());
		// The boost is drunk only once the player is interacting with the Corp.
		client.localPlayer.interacting = corp(at(5, 5));
		tick(1);
		assertTrue(logged("Item Super combat potion(4): Drink"));
	}
}
