package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.corp.SquireCorp;
import gg.normetro.corp.SquireCorpConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(
        name = "Checking if we should bank"
)
public class BankCheckTask extends Task 
{
    @Inject
    private SquireCorpConfig config;

    @Inject
    private SquireCorp plugin;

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
        if (isNotNull(NPCs.getNearest(names)))
        {
            sleep(constants[2]);
            return constants[1] != 0;
        }

        if (isNonZero(plugin.getKilled() ? 1 : 0))
        {
            return constants[1] != 0;
        }

        if (isNonZero(plugin.getBanking() ? 1 : 0))
        {
            return constants[1] != 0;
        }

        if (isNonZero(Inventory.isFull() ? 1 : 0))
        {
            Log.info(strings[constants[0]]);
            plugin.setBanking(constants[0] != 0);
        }

        if (isNull(Inventory.getFirst((item) -> matchesItemName(item.getName())))
            && isNonZero(hasLoadoutItemNamed() ? 1 : 0))
        {
            plugin.setBanking(constants[0] != 0);
        }
        if (isNull(Inventory.getFirst((item) ->
        {
            String[] actions = new String[constants[0]];
            actions[constants[1]] = strings[constants[7]];
            return item.hasAction(actions);
        }))
                && (isNonZero(hasLoadoutInventoryAction() ? 1 : 0)))
        {
            Log.info(strings[constants[3]]);
            plugin.setBanking(constants[0] != 0);
        }
        return constants[1] != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private boolean hasLoadoutInventoryAction()
    {
        BankLoadout loadout = config.bankLoadout().selected(BankLoadout.class);
        if (isNull(loadout))
        {
            return constants[1] != 0;
        }
        return Arrays.stream(loadout.getInventorySetup().getIds())
                .mapToObj(x -> Static.getClient().getItemDefinition(x))
                .flatMap(definition -> Arrays.stream(definition.getInventoryActions()))
                .anyMatch(x -> strings[constants[4]].equals(x));
    }

    private boolean hasLoadoutItemNamed()
    {
        BankLoadout loadout = config.bankLoadout().selected(BankLoadout.class);
        if (isNull(loadout))
        {
            return constants[1] != 0;
        }
        return Arrays.stream(loadout.getInventorySetup().getIds())
                .mapToObj(x -> Static.getClient().getItemDefinition(x))
                .anyMatch(x -> matchesItemName(x.getName()));
    }

    private boolean matchesItemName(String name)
    {
        // True when the lower-cased name contains either of the two lookup strings
        return !(isZero(name.toLowerCase().contains(strings[constants[5]]) ? 1 : 0)
                && !isNonZero(name.toLowerCase().contains(strings[constants[6]])  ? 1 : 0));
    }

    private static String decryptXor(String hash, String key)
    {
        hash = new String(Base64.getDecoder().decode(hash.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder b = new StringBuilder();
        char[] sArr = key.toCharArray();
        int keyIndex = constants[1];
        for (char c : hash.toCharArray())
        {
            b.append((char)(c ^ sArr[keyIndex % sArr.length]));
            keyIndex++;
        }
        return String.valueOf(b);
    }

    private static String decryptDes(String text, String secret)
    {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(sha.digest(secret.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptCipher(String text, String secret) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(sha.digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static void initConstants()
    {
        constants = new int[10];
        constants[0] = 0x28 ^ 0x29;
        constants[1] = 0;
        constants[2] = 10;
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 4;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8; // DES key length in bytes
    }

    private static void initStrings()
    {
        strings = new String[constants[8]];
        strings[constants[1]] = decryptDes("", "");
        strings[constants[0]] = decryptDes("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = decryptCipher("", "");
        strings[constants[5]] = decryptCipher("","");
        strings[constants[6]] = decryptXor("", "");
        strings[constants[7]] = decryptCipher("", "");
    }
}
