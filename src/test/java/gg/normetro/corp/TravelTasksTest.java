/*
 * Tests the tasks that move the player between bank, house and Corp lair: the banking flag and
 * withdrawals, the bank cape, the house portal and pool, world hops, the lair passages, teleports
 * home and turning run on. bankFor chooses a bank loadout and sets the banking flag, and
 * withdrawals counts how often the loadout was withdrawn.
 */
package gg.normetro.corp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.squire.tasks.BankCheckTask;
import app.squire.tasks.BankingTask;
import app.squire.tasks.DrinkFromPoolTask;
import app.squire.tasks.EnterCorpLair;
import app.squire.tasks.EnterHousePortalTask;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.runelite.api.GameState;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.events.GameStateChanged;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.inventory.InventorySetup;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.Test;

class TravelTasksTest extends Host
{
	void bankFor(int... ids)
	{
		client.define(SHARK, "Shark", 1000);
		// -1 marks an empty slot, so bankFor(SHARK, SHARK, -1) asks for two Sharks.
		choose("bankLoadout", new BankLoadout(new InventorySetup(ids)));
		plugin.setBanking(true);
	}

	int withdrawals()
	{
		return Collections.frequency(client.actions, "Withdraw loadout");
	}

	@Test
	void aFullInventorySetsBankingUnlessTheCorpIsNear()
	{
		// no bank loadout chosen and nothing in the inventory: nothing to bank for
		assertFalse(plugin.getInjector().getInstance(BankCheckTask.class).run());
		client.define(SHARK, "Shark", 1000);
		// A full inventory sets banking, but the same inventory with the Corp near does not.
		Arrays.fill(client.inventory, new Item(SHARK, 1));
		tick(1);
		assertTrue(plugin.getBanking());
		plugin.setBanking(false);
		corp(at(5, 5));
		tick(1);
		assertFalse(plugin.getBanking());
	}

	@Test
	void banksByWalkingThenWithdrawsTheLoadoutAndStopsOnceNothingIsShort()
	{
		bankFor(SHARK, SHARK, -1);
		tick(1);
		// With the bank closed, the task walks to the Ferox Enclave bank area.
		assertEquals(List.of("Walk to " + BankLocation.FEROX_ENCLAVE.getArea()), client.actions);
		assertEquals("Banking", plugin.getManager().getCurrentTask());

		client.bankOpen = true;
		client.bank.put(SHARK, 5);
		tick(1);
		assertEquals(1, withdrawals());
		// One withdrawal takes the two Sharks, leaving 3 of the 5 in the bank.
		assertEquals(3, client.bank.get(SHARK));
		tick(20);
		// Banking is still set after 20 more ticks, and is cleared on the tick after.
		assertTrue(plugin.getBanking());
		tick(1);
		assertFalse(plugin.getBanking());
	}

	@Test
	void theCapeTakesThePlaceOfWalkingToTheBank()
	{
		bankFor(SHARK);
		client.define(9790, "Cape " + hidden(BankingTask.class, "actionNames", 1), 1000);
		// A cape whose name contains BankingTask's action name 1 is used with action name 0
		// instead of walking.
		client.inventory[0] = new Item(9790, 1);
		tick(1);
		assertEquals(List.of("Item Cape " + hidden(BankingTask.class, "actionNames", 1) + ": " + hidden(BankingTask.class, "actionNames", 0)), client.actions);
	}

	@Test
	void bankingCountsRepeatedIdsSkipsEmptySlotsAndRetriesAWithdrawalAfter30Ticks()
	{
		bankFor(SHARK, SHARK, -1);
		client.inventory[0] = new Item(SHARK, 1);
		client.bankOpen = true;
		// The bank holds no Sharks, so the inventory stays one short. There is one withdrawal in
		// the first 31 ticks and a second on the 32nd.
		tick(31);
		assertEquals(1, withdrawals());
		tick(1);
		assertEquals(2, withdrawals());

		// With both Sharks present, banking ends without another withdrawal, and the -1 slot needs
		// nothing.
		client.inventory[1] = new Item(SHARK, 1);
		tick(1);
		assertFalse(plugin.getBanking());
		assertEquals(2, withdrawals());
	}

	@Test
	void entersTheHousePortal()
	{
		client.objects.add(new TileObject(15478, hidden(EnterHousePortalTask.class, "stringConstants", 1), at(1, 1),
			hidden(EnterHousePortalTask.class, "stringConstants", 2)));
		tick(1);
		assertEquals(List.of("Object " + hidden(EnterHousePortalTask.class, "stringConstants", 1) + ": "
			+ hidden(EnterHousePortalTask.class, "stringConstants", 0)), client.actions);
	}

	@Test
	void hopsToAFreeMembersWorldFromTheHouseWhileWaiting()
	{
		// World 303 is the only one with both flags set, and it is the one hopped to.
		client.worlds.addAll(List.of(new World(301, true, false), new World(302, false, true), new World(303, true, true)));
		plugin.setWaiting(true);
		tick(1);
		assertFalse(logged("Open hopper"));
		client.instanced = true;
		// The hopper opens only once the client is instanced, as in the house.
		tick(2);
		assertEquals(List.of("Open hopper", "Hop to world 303"), client.actions.subList(client.actions.size() - 2, client.actions.size()));
		// Starting a hop clears the waiting flag.
		eventBus.post(new GameStateChanged(GameState.HOPPING));
		assertFalse(plugin.isWaiting());
	}

	@Test
	void drinksFromThePoolInTheHouseWhenIdle()
	{
		String pool = "Object " + hidden(DrinkFromPoolTask.class, "stringConstants", 0) + ": " + hidden(DrinkFromPoolTask.class, "stringConstants", 1);
		client.objects.add(new TileObject(29241, hidden(DrinkFromPoolTask.class, "stringConstants", 0), at(2, 2)));
		client.instanced = true;
		client.localPlayer.idle = false;
		// The pool is used in the house only when the player is idle.
		tick(1);
		assertFalse(logged(pool));
		client.localPlayer.idle = true;
		tick(1);
		assertTrue(logged(pool));
	}

	@Test
	void walksToThePassageOrUsesTheOtherOneWhenItIsOutOfReach()
	{
		inCorpArea();
		client.objects.add(new TileObject(676, "Passage", at(3, 0)));
		tick(1);
		// A reachable passage is walked to, onto its tile at 2973,4250.
		assertTrue(logged("Walk 2973,4250,0"));
		client.blocked.add(at(3, 0));
		client.objects.add(new TileObject(677, "Passage", at(4, 0)));
		tick(1);
		// When the first passage's tile is blocked, the second passage is interacted with instead.
		assertTrue(logged("Object Passage: " + hidden(EnterCorpLair.class, "stringConstants", 0)));
		client.dialogOptions.addAll(List.of("Yes", "No"));
		tick(1);
		// An open dialog is answered with option 1, "Yes".
		assertTrue(logged("Choose option 1: Yes"));
	}

	@Test
	void thePassageTileSendsAHurtPlayerHomeAndADeadCorpClearsKilled()
	{
		inCorpArea();
		client.objects.add(new TileObject(676, "Passage", HERE));
		tick(1);
		// Standing on the passage tile does not send the player home at the initial hitpoints, but
		// at 98 it does.
		assertFalse(logged("Enter house"));
		client.levels.put(Skill.HITPOINTS, 98);
		tick(1);
		assertTrue(logged("Enter house"));

		// A dead Corp in view clears the killed flag.
		corp(at(2, 2)).dead = true;
		plugin.setKilled(true);
		tick(1);
		assertFalse(plugin.getKilled());
	}

	@Test
	void teleportsToTheHouseWhenWaitingOrAwayWithNothingToDo()
	{
		tick(1);
		// Away from the Corp area with nothing to do, the player teleports to the house.
		assertEquals(List.of("Enter house"), client.actions);
		plugin.setKilled(true);
		tick(1);
		inCorpArea();
		plugin.setKilled(false);
		tick(1);
		// Neither the tick with killed set nor one in the Corp area adds an action.
		assertEquals(1, client.actions.size());
		plugin.setWaiting(true);
		tick(1);
		// Waiting sends the player home again, but once the client is instanced no further
		// teleport follows.
		assertEquals(2, client.actions.size());
		client.instanced = true;
		tick(1);
		assertEquals(2, client.actions.size());
	}

	@Test
	void turnsRunOnWithTenEnergy()
	{
		client.runEnabled = false;
		client.runEnergy = 9;
		tick(1);
		// Run stays off at 9 energy and is toggled on at 10.
		assertFalse(logged("Toggle run"));
		client.runEnergy = 10;
		tick(1);
		assertTrue(logged("Toggle run"));
	}
}
