/*
 * Tests CombatTracker, which counts the player's own damaging hits on the attacked Corp while spec
 * is on and moves through the loadouts as those hits add up. wield turns spec on and ticks twice
 * before any hit is posted.
 */
package gg.normetro.corp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.runelite.api.GameState;
import net.runelite.api.ItemID;
import net.runelite.api.NPC;
import net.runelite.api.events.GameStateChanged;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;

class CombatTrackerTest extends Host
{
	void hits(NPC corp, int times)
	{
		for (int i = 0; i < times; i++)
		{
			hit(corp, 1, true);
		}
	}

	@Test
	void countsOwnNonZeroHitsOnTheTargetWhileSpecWasOnAndResetsOnTheLoginScreen()
	{
		NPC corp = corp(at(5, 5));
		wield(ItemID.DRAGON_WARHAMMER, "Dragon warhammer", corp);
		// Only this hit counts. The 0-damage hit, the hit by someone else and the hit on a second
		// Corp are all ignored, which leaves 1.
		hit(corp, 30, true);
		hit(corp, 0, true);
		hit(corp, 30, false);
		hit(corp(at(6, 6)), 30, true);
		assertEquals(1, tracker.getDwhHitCount());

		// With spec off, a hit after one tick still counts (2), but after a second tick it no
		// longer does.
		client.specEnabled = false;
		tick(1);
		hit(corp, 30, true);
		assertEquals(2, tracker.getDwhHitCount());
		tick(1);
		hit(corp, 30, true);
		assertEquals(2, tracker.getDwhHitCount());

		// The login screen resets the count to 0.
		eventBus.post(new GameStateChanged(GameState.LOGIN_SCREEN));
		assertEquals(0, tracker.getDwhHitCount());
	}

	@Test
	void theLoadoutFollowsTheWarhammerThenTheLightsThenTheGodsword()
	{
		EquipmentSetup dwh = new EquipmentSetup(new int[]{1}), lights = new EquipmentSetup(new int[]{2}), bgs = new EquipmentSetup(new int[]{3});
		choose("dwhLoadout", dwh);
		choose("arcLightLoadout", lights);
		choose("bgsLoadout", bgs);
		NPC corp = corp(at(5, 5));
		wield(ItemID.DRAGON_WARHAMMER, "Dragon warhammer", corp);
		// Each of these helper hits does 1 damage. Three warhammer hits keep the warhammer
		// loadout, and the fourth switches to the lights and sets the Arclight as the pending
		// item.
		hits(corp, 3);
		assertSame(dwh, tracker.getLoadout());
		hit(corp, 1, true);
		assertSame(lights, tracker.getLoadout());
		assertEquals(ItemID.ARCLIGHT, tracker.getPendingAction());

		wield(ItemID.ARCLIGHT, "Arclight", corp);
		hits(corp, 3);
		wield(ItemID.DARKLIGHT, "Darklight", corp);
		hits(corp, 3);
		// Arclight and Darklight hits add up together: six keep the lights loadout, and the
		// seventh moves on to the godsword.
		assertSame(lights, tracker.getLoadout());
		hit(corp, 1, true);
		assertSame(bgs, tracker.getLoadout());
		assertEquals(ItemID.BANDOS_GODSWORD, tracker.getPendingAction());

		wield(ItemID.BANDOS_GODSWORD, "Bandos godsword", corp);
		// A single 399-damage hit keeps the godsword loadout, and the next 1-damage hit brings it
		// to 400, which ends the loadouts and resets the pending item to -1.
		hit(corp, 399, true);
		assertSame(bgs, tracker.getLoadout());
		hit(corp, 1, true);
		assertNull(tracker.getLoadout());
		assertEquals(-1, tracker.getPendingAction());
	}
}
