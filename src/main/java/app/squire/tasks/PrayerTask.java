package app.squire.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Prayer;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(
        name = "Handling Prayers",
        priority = Integer.MAX_VALUE
)
public class PrayerTask extends Task
{
    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    @Override
    public boolean run()
    {
        String[] names = new String[constants[0]];
        names[constants[1]] = strings[constants[1]];
        if (isNull(NPCs.getNearest(names)))
        {
            Prayers.disableAll();
            return constants[1] != 0;
        }

        List<Prayer> toFlick = new ArrayList<>(List.of(Prayer.PROTECT_FROM_MAGIC));
        toFlick.addAll(Prayers.getMeleePrayer());
        if (isNonZero(Prayers.flick(toFlick) ? 1 : 0))
        {
            sleep(constants[0]);
        }
        return constants[0] != 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static void initConstants()
    {
        constants = new int[3];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 0x4E ^ 0x4C;
    }

    private static void initStrings()
    {
        strings = new String[constants[0]];
        strings[constants[1]] = decryptBlowfish("", "");
    }

    private static String decryptBlowfish(String text, String secret)
    {
        try
        {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(sha.digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
