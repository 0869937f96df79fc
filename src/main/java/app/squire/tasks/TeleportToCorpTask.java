package app.squire.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Teleporting to corp")
public class TeleportToCorpTask extends GuardedTask
{
	private static String[] STRINGS;

	// Strings are stored encrypted and decoded once when the class loads
	static
	{
		STRINGS = new String[4];
		STRINGS[0] = decryptXor("", "");
		STRINGS[1] = decryptXor("", "");
		STRINGS[2] = decryptDes("", "");
		STRINGS[3] = decryptDes("", "");
	}

	@Override
	public boolean run()
	{
		if (isZero(isInHouse() ? 1 : 0))
		{
			return false;
		}

		if (isNonZero(isBanking() ? 1 : 0))
		{
			return false;
		}

		final TileObject teleporter = TileObjects.getNearest(x -> x.getName().toLowerCase().contains(STRINGS[3]));

		if (isNull(teleporter))
		{
			return false;
		}

		if (isNonZero(Widgets.isVisible(Widgets.get(590, 0)) ? 1 : 0))
		{
			Keyboard.type((char) 55);
			return true;
		}

		if (isZero(teleporter.hasAction(STRINGS[0]) ? 1 : 0))
		{
			teleporter.interact(STRINGS[1]);
			return true;
		}

		teleporter.interact(STRINGS[2]);
		return true;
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

	private static String decryptDes(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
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

	private static boolean isZero(int value)
	{
		return value == 0;
	}

	private static boolean isNonZero(int value)
	{
		return value != 0;
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}
}
