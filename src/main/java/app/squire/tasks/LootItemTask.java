package app.squire.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Comparator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Looting item", priority = 100, blocking = true)
public class LootItemTask extends BaseTask
{
	private static String[] STRINGS;

	// Strings are stored encrypted and decoded once when the class loads
	static
	{
		STRINGS = new String[2];
		STRINGS[0] = decryptXor("", "");
		STRINGS[1] = decryptCipher("", "");
	}

	public boolean run()
	{
		if (isZero(isInMapRegions() ? 1 : 0))
		{
			return false;
		}

		final TileItem tileItem = TileItems.getNearest(x -> isGreater(x.getQuantity() * Prices.getItemPrice(x.getId()), config.lootThreshold()) && isNonZero(Reachable.isInteractable(x) ? 1 : 0));

		if (isNull(tileItem))
		{
			return false;
		}

		if (isNonZero(Inventory.isFull() ? 1 : 0))
		{
			// Make room by giving up the least valuable tradable item
			Item cheapestItem = Inventory.getAll(Item::isTradable).stream()
				.min(Comparator.comparingInt(x -> x.getQuantity() * Prices.getItemPrice(x.getId())))
				.orElse(null);

			if (isNull(cheapestItem))
			{
				return false;
			}

			if (isGreater(Prices.getItemPrice(cheapestItem.getId()) * cheapestItem.getQuantity(), Prices.getItemPrice(tileItem.getId()) * tileItem.getQuantity()))
			{
				return false;
			}

			cheapestItem.interact(STRINGS[0]);
		}

		tileItem.interact(STRINGS[1]);
		return true;
	}

	private static String decryptCipher(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptXor(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray())
		{
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	private static boolean isNonZero(int value)
	{
		return value != 0;
	}

	private static boolean isZero(int value)
	{
		return value == 0;
	}

	private static boolean isGreater(int left, int right)
	{
		return left > right;
	}
}
