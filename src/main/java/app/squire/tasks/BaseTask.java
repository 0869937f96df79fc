package app.squire.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.corp.SquireCorpConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.client.Static;

public abstract class BaseTask extends Task
{
    @Inject
    protected SquireCorpConfig config;

    /**
     * Both ids are copied from lookupInts[2] and [3] in the static block: 11842 and 11844.
     * isInMapRegions accepts only these two.
     */
    private static final int validRegionId;
    private static final int otherValidRegionId;

    private static String[] lookupStrings;
    private static int[] lookupInts;

    /**
     * initInts must run first, because initStrings sizes its array from lookupInts[0] and the
     * region ids are read from lookupInts.
     */
    static
    {
        initInts();
        initStrings();
        validRegionId = lookupInts[2];
        otherValidRegionId = lookupInts[3];
    }

    /**
     * Searches for the one name in lookupStrings. lookupInts[0] is 1, so the array has one slot,
     * and lookupInts[1] is 0, so that slot is index 0.
     */
    public NPC findNearestNpc()
    {
        String[] names = new String[lookupInts[0]];
        names[lookupInts[1]] = lookupStrings[lookupInts[1]];
        return NPCs.getNearest(names);
    }

    private static void initInts()
    {
        lookupInts = new int[6];
        lookupInts[0] = 1;
        lookupInts[1] = 0;
        lookupInts[2] = 11842; // validRegionId
        lookupInts[3] = 11844; // otherValidRegionId
        lookupInts[4] = 8; // DES key length in bytes
        lookupInts[5] = 2; // Cipher.DECRYPT_MODE
    }

    private static void initStrings()
    {
        lookupStrings = new String[lookupInts[0]];
        lookupStrings[lookupInts[1]] = decryptDes("", "");
    }

    /**
     * Base64 text is decrypted with a DES key cut from the digest of the secret. Any exception is
     * printed and the method returns null.
     */
    private static String decryptDes(String text, String secret) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(sha.digest(secret.getBytes(StandardCharsets.UTF_8)), lookupInts[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(lookupInts[5], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isInMapRegions()
    {
        // True when any loaded map region is one of the two region ids
        for (int mapRegion : Static.getClient().getMapRegions())
        {
            if (mapRegion == validRegionId
                    || mapRegion == otherValidRegionId)
            {
                // lookupInts[0] is 1, so a match returns true. The fallthrough below returns false
                // because lookupInts[1] is 0.
                return lookupInts[0] != 0;
            }
        }
        return lookupInts[1] != 0;
    }
}
