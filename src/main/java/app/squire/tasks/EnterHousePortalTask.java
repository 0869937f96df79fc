package app.squire.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(name = "Entering house portal", priority = 100, blocking = true)
public class EnterHousePortalTask extends Task {
    
    private static String[] stringConstants;
    private static int[] intConstants;
    
    private static void initInts() {
        intConstants = new int[4];
        intConstants[0] = (202 ^ 199 ^ 106 ^ 41) & (24 ^ 74 ^ 139 ^ 151 ^ ~1);
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3 << 0;
    }
    private static void initStrings() {
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[0]] = decodeBase64Xor("", "");
        stringConstants[intConstants[1]] = decodeBase64Xor("", "");
        stringConstants[intConstants[2]] = decodeBase64Xor("", "");
    }
    static {
        initInts();
        initStrings();
    }
    
    private static boolean isNull(Object o){
        return o == null;
    }
    private static boolean isNonZero(int z) {
        return z != 0;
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
    private static boolean isLess(int i, int i2) {
        return i < i2;
    }
    
    public boolean run() {
        TileObject housePortal = TileObjects.getNearest(tileObject ->
                isNonZero(stringConstants[intConstants[1]].equals(tileObject.getName()) ? 1 : 0) && isNonZero(tileObject.hasAction(stringConstants[intConstants[2]]) ? 1 : 0)
        );
        if (isNull(housePortal)) {
            return intConstants[0] != 0;
        }
        housePortal.interact(stringConstants[intConstants[0]]);
        return intConstants[1] != 0;
    }
}
