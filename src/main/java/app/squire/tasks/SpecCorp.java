package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.corp.SquireCorp;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.NPC;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Gear;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.TeleportLoader;

@TaskDesc(name = "Specing Corp")
public class SpecCorp extends BaseTask
{
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }
    private static boolean isNotSame(Object object, Object object2) {
        return object != object2;
    }
    private static boolean isNonZero(int n) {
        return n != 0;
    }
    private static boolean isZero(int n) {
        return n == 0;
    }

    // Base64-decodes the string, then XORs each char with the repeating key
    private static String decodeXor(String encodedString, String keyString) {
        // The Base64 bytes are turned into a UTF-8 string first, so the XOR works on chars, not
        // raw bytes.
        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedStringBuilder = new StringBuilder();
        char[] keyCharArray = keyString.toCharArray();
        String string = encodedString;
        int n = intConstants[0];
        char[] cArray = string.toCharArray();
        int n2 = cArray.length;
        for (int i = intConstants[0]; isLessThan(i, n2); ++i) {
            char c = cArray[i];
            // The key repeats: with a 5-char key, char 5 uses key char 0 again. An empty key
            // throws ArithmeticException from % 0.
            decodedStringBuilder.append((char) (c ^ keyCharArray[n++ % keyCharArray.length]));
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(decodedStringBuilder);
    }
    private static boolean isSame(Object object, Object object2) {
        return object == object2;
    }

	@Override
	public boolean run()
	{
		if (isZero(isInMapRegions() ? 1 : 0))
			return intConstants[0] != 0;

		NPC npc = findNearestNpc();
		if (!(isNotNull(npc)) || !(isNonZero(Reachable.isInteractable(npc) ? 1 : 0)) || (isNonZero(npc.isDead() ? 1 : 0)))
			return intConstants[0] != 0;

		// If another non-friend player is already attacking this NPC, the waiting flag is set and
		// the run returns false.
		if (isNotNull(Players.getNearest(otherPlayer -> {
            int n;
            if (isNotSame(otherPlayer, Players.getLocal()) && isSame(otherPlayer.getInteracting(), npc) && isZero(otherPlayer.isFriend() ? 1 : 0)) {
                n = intConstants[1];
            } else {
                n = intConstants[0];
            }
            return (n & 1) != 0;
        })))
		{
			corp.setWaiting(intConstants[1] != 0);
			return intConstants[0] != 0;
		}

		EquipmentSetup equipmentSetup = tracker.getLoadout();
		if (isNull(equipmentSetup))
			return intConstants[0] != 0;

		// Needs at least 50 special energy (intConstants[2]) and at least 45 health
		// (intConstants[3]); otherwise the player goes to the house.
		if (!isAtLeast(Combat.getSpecEnergy(), intConstants[2]) || isLessThan(Combat.getCurrentHealth(), intConstants[3]))
		{
			TeleportLoader.enterHouse();
			return intConstants[0] != 0;
		}

		// A gear swap ends this call, so the spec toggle and attack only happen on a later call.
		if (isZero(Gear.isEquipped(equipmentSetup.getIds()) ? 1 : 0))
		{
			Gear.swapTo(equipmentSetup);
			return intConstants[1] != 0;
		}

		// Toggles only when spec is off, since toggling again would switch it back off.
		if (isZero(Combat.isSpecEnabled() ? 1 : 0))
			Combat.toggleSpec();

		npc.interact(stringConstants[intConstants[0]]);
		// The killed flag is set as soon as the interaction is issued, not after a kill is
		// confirmed.
		corp.setKilled(intConstants[1] != 0);
		return intConstants[1] != 0;
	}

	@Inject
	private SquireCorp corp;

	@Inject
	private CombatTracker tracker;

    private static boolean isNull(Object object) {
        return object == null;
    }
    private static void initIntConstants() {
        intConstants = new int[4];
        // This is 9 & ~9 = 0; intConstants[1] is 1.
        intConstants[0] = (0x86 ^ 0x8f) & ~(0xae ^ 0xa7);
        intConstants[1] = " ".length();
        // + binds tighter than ^, so this is 181 ^ 135 = 50.
        intConstants[2] = 83 + 129 - 181 + 150 ^ 2 + 31 - 27 + 129;
        intConstants[3] = 0xfc ^ 0xab ^ (0x54 ^ 0x2e);
    }
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }
    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }
    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]
                ];
        stringConstants[intConstants[0]
                ] = decodeXor("BTAuICQv", "DDZAG");
    }
}
