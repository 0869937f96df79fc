package gg.normetro.corp;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.corp.overlay.CorpInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.game.ItemStack;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.game.Prices;

import app.squire.tasks.PrayerTask;
import app.squire.tasks.BankCheckTask;
import app.squire.tasks.BankingTask;
import app.squire.tasks.DrinkBoostTask;
import app.squire.tasks.EatFoodTask;
import app.squire.tasks.DrinkPotionTask;
import app.squire.tasks.KillNpcTask;
import app.squire.tasks.DrinkFromPoolTask;
import app.squire.tasks.EnterHousePortalTask;
import app.squire.tasks.HopWorldTask;
import app.squire.tasks.TeleportToCorpTask;
import app.squire.tasks.TeleportToHouseTask;
import app.squire.tasks.LootItemTask;
import app.squire.tasks.EnterCorpLair;
import app.squire.tasks.SpecCorp;
import app.squire.tasks.CombatTracker;
import app.squire.tasks.EnableRunTask;

@PluginDescriptor(
        name = "Squire Corporeal Beast",
        description = "Kills the corporeal beast",
        enabledByDefault = false
)
@SquireUtil
public class SquireCorp extends SquirePlugin {

    private static int[] intConstants;
    private static String[] stringConstants;
    @Inject
    private CombatTracker tracker;

    private boolean banking;

    private boolean killed;

    @Getter
    private int kills = 0x0;

    @Getter
    private int lootValue;

    @Getter
    private boolean waiting;
    @Inject
    private EventBus eventBus;

    @Inject
    private CorpInfoBox infoBox;

    @Inject
    private OverlayManager overlayManager;

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    @Provides
    SquireCorpConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireCorpConfig.class);
    }


    @Subscribe
    public void onChatMessage(final ChatMessage event) {
        if (isNonZero(event.getMessage().contains(stringConstants[0x0]) ? 1 : 0x0)) {
            kills += 0x1;
        }
    }

    @Subscribe
    public void onNpcLootReceived(final NpcLootReceived event) {
        Iterator<ItemStack> iterator = event.getItems().iterator();

        do {
            if (!isNonZero(iterator.hasNext() ? 1 : 0)) {
                return;
            }

            ItemStack stack = iterator.next();
            lootValue += stack.getQuantity() * Prices.getItemPrice(stack.getId());
        } while (-1 < "  ".length());

    }


    public SquireCorp() {
        this.banking = false;
        this.killed = ((0xFA ^ 0xBA) & ~(0xF6 ^ 0xB6)) != 0x0;
        this.waiting = ((0x9E ^ 0xB6) & ~(0xE0 ^ 0x89)) != 0x0;
    }

    protected void onStart() {
        tracker.reset();
        kills = 0x0;
        lootValue = 0x0;
        banking = false;
        eventBus.register(tracker);
        overlayManager.add(infoBox);
    }

    public boolean getKilled() {
        return this.killed;
    }

    protected void onStop() {
        eventBus.unregister(tracker);
        overlayManager.remove(infoBox);
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    public void setBanking(boolean banking) {
        this.banking = banking;
    }

    public boolean getBanking() {
        return this.banking;
    }

    public void setKilled(boolean killed) {
        this.killed = killed;
    }

    protected Class<?>[] tasks() {
        Class[] taskClasses = new Class[0x10];
        taskClasses[0x0] = PrayerTask.class;
        taskClasses[0x1] = LootItemTask.class;
        taskClasses[0x2] = DrinkPotionTask.class;
        taskClasses[0x3] = KillNpcTask.class;
        taskClasses[0x4] = EatFoodTask.class;
        taskClasses[0x5] = SpecCorp.class;
        taskClasses[0x6] = DrinkBoostTask.class;
        taskClasses[0x7] = BankCheckTask.class;
        taskClasses[0x8] = BankingTask.class;
        taskClasses[0x9] = EnterHousePortalTask.class;
        taskClasses[0xA] = HopWorldTask.class;
        taskClasses[0xB] = DrinkFromPoolTask.class;
        taskClasses[0xC] = TeleportToCorpTask.class;
        taskClasses[0xD] = EnterCorpLair.class;
        taskClasses[0xE] = TeleportToHouseTask.class;
        taskClasses[0xF] = EnableRunTask.class;
        return taskClasses;
    }

    // Decrypts a Base64 value with a Blowfish key derived from the given password
    private static String decryptBlowfish(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        int[] values = new int[0x10];
        values[0] = 0x0;
        values[1] = 0xF;
        values[2] = 0x1;
        values[3] = 0x2;
        values[4] = 0x3;
        values[5] = 0x4;
        values[6] = 0x5;
        values[7] = 0x6;
        values[8] = 0x7;
        values[9] = 0x8;
        values[10] = 0x9;
        values[11] = 0xA;
        values[12] = 0xB;
        values[13] = 0xC;
        values[14] = 0xD;
        values[15] = 0xE;
        intConstants = values;
    }

    private static void initStringConstants() {
        String[] values = new String[0x1];
        values[0] = decryptBlowfish("", "");
        stringConstants = values;
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
