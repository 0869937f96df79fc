package app.squire.tasks;

import gg.normetro.corp.SquireCorpConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Actor;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GameState;
import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.NPC;
import net.runelite.api.events.ActorDeath;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.HitsplatApplied;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;

@Singleton
public class CombatTracker
{
	private final Map<Integer, Integer> hitCountByWeapon = new HashMap<>();
	private final Map<Integer, Integer> damageByWeapon;
	private boolean prevSpecEnabled;
	private boolean specEnabled;
	private Actor lastTarget;
	private int weaponId;

	@Inject
	SquireCorpConfig config;

	public CombatTracker()
	{
		this.damageByWeapon = new HashMap<>();
	}

	public boolean isDwhActive()
	{
		return this.hitCountByWeapon.getOrDefault(ItemID.DRAGON_WARHAMMER, 0) < 4;
	}

	public boolean isArcLightActive()
	{
		return this.hitCountByWeapon.getOrDefault(ItemID.ARCLIGHT, 0) + this.hitCountByWeapon
			.getOrDefault(ItemID.DARKLIGHT, 0) < 7;
	}

	public boolean isBgsActive()
	{
		return this.damageByWeapon.getOrDefault(ItemID.BANDOS_GODSWORD, 0) < 400;
	}

	public int getPendingAction()
	{
		NPC squire = NPCs.getNearest(stringConstants[1]);

		if (squire != null && squire.getHealthRatio() < 150 && squire.getHealthRatio() > 0)
		{
			return -1;
		}
		else if (this.isDwhActive())
		{
			return ItemID.DRAGON_WARHAMMER;
		}
		else if (this.isArcLightActive())
		{
			return ItemID.ARCLIGHT;
		}
		else if (this.isBgsActive())
		{
			return ItemID.BANDOS_GODSWORD;
		}

		return -1;
	}

	public EquipmentSetup getLoadout()
	{
		NPC squire = NPCs.getNearest(stringConstants[0]);

		if (squire != null && squire.getHealthRatio() < 150 && squire.getHealthRatio() > 0)
		{
			return null;
		}
		else if (this.isDwhActive())
		{
			return config.dwhLoadout().selected(EquipmentSetup.class);
		}
		else if (this.isArcLightActive())
		{
			return config.arcLightLoadout().selected(EquipmentSetup.class);
		}
		else if (this.isBgsActive())
		{
			return config.bgsLoadout().selected(EquipmentSetup.class);
		}

		return null;
	}

	public int getDwhHitCount()
	{
		return this.hitCountByWeapon.getOrDefault(ItemID.DRAGON_WARHAMMER, 0);
	}

	public int getArcLightHitCount()
	{
		return this.hitCountByWeapon.getOrDefault(ItemID.ARCLIGHT, 0) + this.hitCountByWeapon
			.getOrDefault(ItemID.DARKLIGHT, 0);
	}

	public int getBgsDamage()
	{
		return this.damageByWeapon.getOrDefault(ItemID.BANDOS_GODSWORD, 0);
	}

	public void reset()
	{
		this.hitCountByWeapon.clear();
		this.damageByWeapon.clear();
	}

	@Subscribe
	public void onGameStateChanged(GameStateChanged event)
	{
		if (event.getGameState() == GameState.CONNECTION_LOST || event
			.getGameState() == GameState.LOGIN_SCREEN)
		{
			this.reset();
		}
	}

	@Subscribe
	public void onGameTick(GameTick event)
	{
		this.lastTarget = Players.getLocal().getInteracting();
		this.prevSpecEnabled = this.specEnabled;
		this.specEnabled = Combat.isSpecEnabled();
		Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
		this.weaponId = weapon == null ? -1 : weapon.getId();
	}

	@Subscribe
	public void onHitsplatApplied(HitsplatApplied event)
	{
		if (event.getActor() != this.lastTarget)
		{
			return;
		}
		else if (event.getHitsplat().getAmount() == 0)
		{
			return;
		}
		else if (!event.getHitsplat().isMine())
		{
			return;
		}
		else if (!this.prevSpecEnabled)
		{
			return;
		}
		this.hitCountByWeapon.compute(this.weaponId, (id, hitCount) ->
		{
			return hitCount == null ? 1 : hitCount + 1;
		});
		this.damageByWeapon.compute(this.weaponId, (id, damageTotal) ->
		{
			return damageTotal == null ? event.getHitsplat()
				.getAmount() : damageTotal + event.getHitsplat()
				.getAmount();
		});
	}

	@Subscribe
	public void onActorDeath(ActorDeath event)
	{
		if (!event.getActor().getName().equals(stringConstants[2]))
		{
			return;
		}

		this.hitCountByWeapon.clear();
		this.damageByWeapon.clear();
	}

	//CHECKSTYLE:OFF
	private static String[] stringConstants;

	static
	{
		initStringConstants();
	}

	// Decodes the Base64 input and decrypts it with Blowfish, keyed by the digest of the key string
	private static String decryptString(String str1, String str2)
	{
		try
		{
			byte[] array = Base64.getDecoder()
				.decode(str1.getBytes(StandardCharsets.UTF_8));
			MessageDigest md = MessageDigest.getInstance("");
			byte[] digestOfPassword =
				md.digest(str2.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec theSecretKey = new SecretKeySpec(digestOfPassword, "Blowfish");
			Cipher dcipher =
				Cipher.getInstance("Blowfish");
			dcipher.init(Cipher.DECRYPT_MODE, theSecretKey);
			return new String(dcipher.doFinal(array), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static void initStringConstants()
	{
		stringConstants = new String[3];
		stringConstants[0] =
			decryptString("", "");
		stringConstants[1] =
			decryptString("", "");
		stringConstants[2] =
			decryptString("", "");
	}
	//CHECKSTYLE:ON
}
