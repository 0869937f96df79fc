package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.corp.SquireCorp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.TeleportLoader;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Entering corp lair")
public class EnterCorpLair extends BaseTask
{
    /**
     * Both object ids come from intConstants, so they can only be assigned after initIntConstants
     * has run in the static block.
     */
    private static final int objectId,secondObjectId;
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        // Order matters: initStringConstants calls decryptDes, which reads intConstants[7] and
        // [3], so the int table must be filled first.
        initIntConstants();
        initStringConstants();
        secondObjectId = intConstants[5];
        objectId = intConstants[4];
    }

    // Decrypts a Base64 DES string whose key is the first 8 bytes of the MD5 of the password
    private static String decryptDes(String encryptedString, String inputPassword) {
        try {
            // intConstants[7] is 0x27 ^ 0x2f = 8, so the MD5 digest is cut to the 8 bytes a DES
            // key takes.
            SecretKeySpec thisKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(inputPassword.getBytes(StandardCharsets.UTF_8)),
                            intConstants[7]
                    ),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[3], thisKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception injected) {
            injected.printStackTrace();
        }
        return null;
    }

	@Override
	public boolean run()
	{
		if (isZero(isInMapRegions() ? 1 : 0))
			return intConstants[0] != 0;

		NPC npc = findNearestNpc();
		if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0))
		{
			// A dead NPC sets the killed flag to false (intConstants[0] is 0) and pauses for
			// intConstants[1], which is 10.
			if (isNonZero(npc.isDead() ? 1 : 0))
			{
				corp.setKilled(intConstants[0] != 0);
				sleep(intConstants[1]);
			}

			return intConstants[0] != 0;
		}

		if (isNonZero(Dialog.isViewingOptions() ? 1 : 0))
		{
			// Picks the first option, then sleeps for 2.
			Dialog.chooseOption(intConstants[2]);
			sleep(intConstants[3]);
			return intConstants[2] != 0;
		}

		TileObject zamorakLair = TileObjects.getNearest(objectId);
		// When the lair object is present but not interactable, the second object is used instead.
		if (isNotNull(zamorakLair) && isZero(Reachable.isInteractable(zamorakLair) ? 1 : 0))
		{
			TileObject secondZamorakLair = TileObjects.getNearest(secondObjectId);

			if (isNull(secondZamorakLair))
				return intConstants[0] != 0;

			secondZamorakLair.interact(stringConstants[intConstants[0]
					]);
			return intConstants[2] != 0;
		}

		if (isNull(zamorakLair))
			return intConstants[0] != 0;

		// On the lair object's tile, missing health or special energy under 100 (intConstants[6])
		// sends the player to the house.
		if (isNonZero(Players.getLocal().getWorldLocation().equals(zamorakLair.getWorldLocation()) ? 1 : 0))
		{
			if (!isNonPositive(Combat.getMissingHealth()) || isLessThan(Combat.getSpecEnergy(), intConstants[6]))
			{
				TeleportLoader.enterHouse();
			}

			return intConstants[0] != 0;
		}

		Movement.setDestination(zamorakLair.getWorldLocation());
		return intConstants[2] != 0;
	}

    private static boolean isZero(int n) {
        return n == 0;
    }
    private static boolean isNonZero(int n) {
        return n != 0;
    }
    private static boolean isNotNull(Object object) {
        return object != null;
    }
    private static boolean isNull(Object object) {
        return object == null;
    }
    private static boolean isNonPositive(int n) {
        return n <= 0;
    }
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }
    private static void initIntConstants() {
        intConstants = new int[8];
        // This is 0x2e & ~0x2e = 0, so intConstants[0] != 0 is always false; [2] and [3] are 1 and
        // 2.
        intConstants[0] = (0x30 ^ 0x1e) & ~(0xb2 ^ 0x9c);
        intConstants[1] = 0xd8 ^ 0xb5 ^ (0x5f ^ 0x38);
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = ~0x840 & 0xae4;
        intConstants[5] = ~0x555a & 0x57ff;
        intConstants[6] = 0x1d ^ 0x2b ^ (0x7f ^ 0x2d);
        intConstants[7] = 0x27 ^ 0x2f;
    }
    private static void initStringConstants() {
        stringConstants = new String[intConstants[2]
                ];
        stringConstants[intConstants[0]
                ] = decryptDes("+f5jXh3vLdjHXr16U9c9Wg==", "YwnqB");
    }

	@Inject
	private SquireCorp corp;
}
