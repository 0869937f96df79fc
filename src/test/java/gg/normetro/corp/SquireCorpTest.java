/*
 * Tests SquireCorp as a whole. These cover registration of tasks, tracker and info box on start
 * and their removal on stop, and the task loop's priority, blocking and sleeping. They also cover
 * the loot value sum and the info box's lines.
 */
package gg.normetro.corp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.corp.overlay.CorpInfoBox;
import java.awt.image.BufferedImage;
import java.util.EnumSet;
import java.util.List;
import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.game.ItemStack;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.components.LineComponent;
import org.junit.jupiter.api.Test;

class SquireCorpTest extends Host
{
	final OverlayManager overlays = pluginManager.getInjector().getInstance(OverlayManager.class);

	@Test
	void startRegistersTasksTrackerAndInfoBoxAndStopRemovesThem() throws Exception
	{
		// Starting the plugin registers 16 tasks.
		assertEquals(16, plugin.getManager().getTasks().size());
		assertInstanceOf(CorpInfoBox.class, overlays.getOverlays().get(0));
		NPC corp = corp(at(5, 5));
		wield(ItemID.DRAGON_WARHAMMER, "Dragon warhammer", corp);
		hit(corp, 30, true);
		assertEquals(1, tracker.getDwhHitCount());

		// After stopping, ticks log no actions and a hit no longer raises the count, which stays
		// at 1.
		pluginManager.stopPlugin(plugin);
		client.actions.clear();
		tick(2);
		hit(corp, 30, true);
		assertTrue(client.actions.isEmpty());
		assertEquals(1, tracker.getDwhHitCount());
		assertTrue(overlays.getOverlays().isEmpty());
	}

	@Test
	void tasksRunByPriorityABlockingOneHoldsBackLowerOnesAndASleepingOneIsSkipped()
	{
		inCorpArea();
		corp(at(5, 5));
		// A projectile with id 319 next to the player is what makes PrayerTask pray Protect from
		// Magic.
		client.projectiles.add(new Projectile(319, at(1, 1)));
		client.define(ItemID.BANDOS_GODSWORD, "Bandos godsword", 1000);
		client.inventory[0] = new Item(ItemID.BANDOS_GODSWORD, 1);
		client.runEnabled = false;
		tick(1);
		// PrayerTask first, then the blocking KillNpcTask; EnableRunTask, lower, does not run
		assertEquals(List.of("Pray PROTECT_FROM_MAGIC", "Pray PIETY", "Item Bandos godsword: "), client.actions);
		assertEquals("Killing core", plugin.getManager().getCurrentTask());

		// After the prayers are cleared, the next tick leaves them off and the one after turns
		// both back on, as with a task sleeping for one tick after it acts.
		client.activePrayers.clear();
		tick(1);
		assertTrue(client.activePrayers.isEmpty());
		tick(1);
		assertEquals(EnumSet.of(Prayer.PROTECT_FROM_MAGIC, Prayer.PIETY), client.activePrayers);
	}

	@Test
	void lootReceivedAddsQuantityTimesPrice()
	{
		client.define(ItemID.ARCLIGHT, "Arclight", 60000);
		client.define(SHARK, "Shark", 1000);
		eventBus.post(new NpcLootReceived(List.of(new ItemStack(ItemID.ARCLIGHT, 1), new ItemStack(SHARK, 3))));
		// 60000 for one Arclight plus 3 × 1000 for the Sharks gives 63000.
		assertEquals(63000, plugin.getLootValue());
	}

	@Test
	void infoBoxShowsTheCurrentTaskAndRuntimeAndNothingWhenPaintIsDisabled()
	{
		tick(1);
		CorpInfoBox infoBox = (CorpInfoBox) overlays.getOverlays().get(0);
		overlays.render(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB).createGraphics());
		List<Object> lines = infoBox.getPanelComponent().getChildren();
		assertEquals("Teleporting to house", ((LineComponent) lines.get(1)).getRight());
		assertTrue(((LineComponent) lines.get(2)).getRight().matches("\\d\\d:\\d\\d:\\d\\d"));

		lines.clear();
		// With paint disabled, render returns null and adds no lines.
		plugin.setPaintDisabled(true);
		assertNull(infoBox.render(null));
		assertTrue(lines.isEmpty());
	}
}
