package app.squire.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(name = "Drinking from pool")
public class DrinkFromPoolTask extends GuardedTask {
    
    private static String[] stringConstants;
    private static int[] intConstants;
    
    private static void initInts() {
        intConstants = new int[3];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 10 ^ 8;
    }
    private static void initStrings() {
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[0]] = decryptCipher("", "");
        stringConstants[intConstants[1]] = decryptCipher("", "");
    }
    static {
        initInts();
        initStrings();
    }
    
    private static boolean isZero(int z) {
        return z == 0;
    }
    
    private static boolean isNull(Object o){
        return o == null;
    }
    
    private static String decryptCipher(final String s, final String k) {
        try {

            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(k.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec secretKey = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKey);
            String x = new String(cipher.doFinal(
                    Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8
            );

            return x;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    @Override
    public boolean run() {
        if (isZero(isInHouse() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        if (isZero(isIdle() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        TileObject pool = TileObjects.getNearest(stringConstants[intConstants[0]]);
        if (isNull(pool)) {
            return intConstants[0] != 0;
        }
        pool.interact(stringConstants[intConstants[1]]);
        return intConstants[1] != 0;
    }
}
