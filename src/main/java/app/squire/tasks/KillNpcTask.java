package app.squire.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.TeleportLoader;

@TaskDesc(name = "Killing core", priority = 500, blocking = true, register = true)
public class KillNpcTask extends BaseTask {
    private static final int projectileId;
    
    private static String[] stringConstants;
    private static int[] intConstants;
    
    private static void initInts() {
        intConstants = new int[11];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 319;
        intConstants[3] = ItemID.BANDOS_GODSWORD;
        intConstants[4] = 45;
        intConstants[5] = 2 << 0;
        intConstants[6] = 1 << 1 | 1;
        intConstants[7] = 4;
        intConstants[8] = 5;
        intConstants[9] = 6;
        intConstants[10] = 8;
    }
    private static void initStrings() {
        stringConstants = new String[intConstants[9]];
        stringConstants[intConstants[0]] = decodeBase64Xor("", "");
        stringConstants[intConstants[1]] = decodeBase64Xor("", "");
        stringConstants[intConstants[5]] = decryptDes("", "");
        stringConstants[intConstants[6]] = decryptDes("", "");
        stringConstants[intConstants[7]] = decryptDes("", "");
        stringConstants[intConstants[8]] = decryptCipher("", "");
    }
    static {
        initInts();
        initStrings();
        projectileId = intConstants[2];
    }
    
    private static boolean isGreaterOrEqual(int i, int i2) {
        return i >= i2;
    }
    private static boolean isNull(Object o){
        return o == null;
    }
    private static boolean isLess(int i, int i2) {
        return i < i2;
    }
    
    private static boolean isLessOrEqual(int i, int i2) {
        return i <= i2;
    }
    private static boolean isZero(int z) {
        return z == 0;
    }
    private static boolean isNonZero(int z) {
        return z != 0;
    }
    
    private static boolean isNotNull(Object o){
        return o != null;
    }
    private static String decodeBase64Xor(final String s, final String k) {
        final Base64.Decoder d = Base64.getDecoder();
        String base64 = new String(d.decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] ck = k.toCharArray();
        int ct = intConstants[0];
        char[] chars = base64.toCharArray();
        int length = chars.length;
        for (int i = intConstants[0]; isLess(i, length); ct++) {
            char c = chars[i];
            out.append((char) ((int) c ^ ck[ct % ck.length]));
            i++;
        }
        return String.valueOf(out);
    }
    private static String decryptDes(final String s, final String k) {
        try {

            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(k.getBytes(StandardCharsets.UTF_8));
            
            key = Arrays.copyOf(key, intConstants[10]); //DES keys must be exactly 8 bytes
            SecretKeySpec secretKey = new SecretKeySpec(key, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[5], secretKey);
            String x = new String(cipher.doFinal(
                    Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8
            );

            return x;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static String decryptCipher(final String s, final String k) {
        try {

            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(k.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec secretKey = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[5], secretKey);
            String x = new String(cipher.doFinal(
                    Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8
            );

            return x;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public boolean run() {
        NPC nearestNpc = findNearestNpc();
        if (isNull(nearestNpc)) {
            return intConstants[0] != 0;
        }
        NPC npc = NPCs.getNearest(stringConstants[intConstants[0]]);
        if (isNull(npc) || isZero(Reachable.isInteractable(npc) ? 1 : 0)) {
            Projectile projectile = Projectiles.getNearest(projectileId);
            if (isNotNull(projectile)) {
                Item item = Inventory.getFirst(intConstants[3]);
                if (isNotNull(item)) {
                    item.interact(stringConstants[intConstants[1]]);
                }
                return intConstants[1] != 0;
            }
            return intConstants[0] != 0;
        }
        if (isLess(Combat.getCurrentHealth(), intConstants[4])) {
            TeleportLoader.enterHouse();
            return intConstants[0] != 0;
        }
        if (isZero(npc.getWorldLocation().distanceTo(Players.getLocal()))) {
            npc.interact(stringConstants[intConstants[5]]);
            return intConstants[1] != 0;
        } else if (isLessOrEqual(npc.getWorldLocation().distanceTo(Players.getLocal()), intConstants[1])) {
            // closest walkable tile nearby, at least two tiles from the target and outside the other NPC's area
            WorldPoint safeSpot = Players.getLocal().getWorldLocation().createWorldArea(intConstants[5])
                    .toWorldPointList().stream()
                    .filter(wp -> isGreaterOrEqual(wp.distanceTo(npc.getWorldLocation()), intConstants[5]))
                    .filter(wp -> isZero(nearestNpc.getWorldArea().contains(wp) ? 1 : 0))
                    .filter(Reachable::isWalkable)
                    .min(Comparator.comparingInt(wp -> wp.distanceTo(Players.getLocal())))
                    .orElse(null);
            if (isNull(safeSpot)) {
                return intConstants[0] != 0;
            }
            Movement.setDestination(safeSpot);
        }
        return intConstants[1] != 0;
    }
    
    @Subscribe
    public void onNpcSpawned(NpcSpawned npcSpawned) {
        NPC npc = npcSpawned.getNpc();
        if (isNonZero(npc.getName().equals(stringConstants[intConstants[6]]) ? 1 : 0)) {
            return;
        }
        if (isZero(npc.getWorldLocation().equals(Players.getLocal().getWorldLocation()) ? 1 : 0)) {
            return;
        }
        Item item = Inventory.getFirst(intConstants[3]);
        if (isNotNull(item)) {
            item.interact(stringConstants[intConstants[7]]);
        }
        npc.interact(stringConstants[intConstants[8]]);
    }
}
