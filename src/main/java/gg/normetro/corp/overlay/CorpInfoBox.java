package gg.normetro.corp.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.corp.SquireCorp;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

import app.squire.tasks.CombatTracker;

public class CorpInfoBox extends OverlayPanel {
    private final CombatTracker statsTracker;
    private final TaskManager taskManager;
    private static int[] intConstants;
    private static String[] stringConstants;
    private final SquireCorp plugin;

    @Inject
    public CorpInfoBox(final SquireCorp plugin, final CombatTracker statsTracker) {
        this.plugin = plugin;
        this.taskManager = plugin.getManager();
        this.statsTracker = statsTracker;
        setPosition(OverlayPosition.TOP_LEFT);
    }

    public String formatPerHour(final int value) {
        final Duration elapsed = Duration.between(this.plugin.getStarted(), Instant.now());
        if (isZero(elapsed.isZero() ? 1 : 0x0)) {
            return String.format(stringConstants[intConstants[0]], (double) value * Duration.ofHours(" ".length()).toMillis() / elapsed.toMillis());
        }
        return stringConstants[intConstants[11]];
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isLessThan(final int i, final int n) {
        return i < n;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    @Override
    public Dimension render(final Graphics2D g2d) {
        if (isNonZero(this.plugin.isPaintDisabled() ? 1 : 0)) {
            return null;
        }
        this.panelComponent.setBorder(new Rectangle(intConstants[0], intConstants[0], intConstants[0], intConstants[0]));
        final String title = stringConstants[intConstants[1]];
        this.panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(title).build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[2]]).right(this.taskManager.getCurrentTask()).build());
        final Duration elapsed = Duration.between(this.plugin.getStarted(), Instant.now());
        this.panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[3]]).right(Time.format(elapsed)).build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[4]]).right(this.plugin.getKills() + "" + this.formatPerHour(this.plugin.getKills()) + "").build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[5]]).right(this.plugin.getLootValue() + "" + this.formatPerHour(this.plugin.getLootValue()) + "").build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[6]]).right(String.valueOf(this.plugin.getBanking())).build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[7]]).right(String.valueOf(this.plugin.isWaiting())).build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[8]]).right(String.valueOf(this.statsTracker.getDwhHitCount())).build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[9]]).right(String.valueOf(this.statsTracker.getArcLightHitCount())).build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[intConstants[10]]).right(String.valueOf(this.statsTracker.getBgsDamage())).build());
        return super.render(g2d);
    }

    private static void initIntConstants() {
        int[] values = new int[0xD];
        values[0] = 0xA;
        values[1] = 0x0;
        values[2] = 0x1;
        values[3] = 0x2;
        values[4] = 0x3;
        values[5] = 0x4;
        values[6] = 0x5;
        values[7] = 0x6;
        values[8] = 0x7;
        values[9] = 0x8;
        values[10] = 0x9;
        values[11] = 0xB;
        values[12] = 0xC;
        CorpInfoBox.intConstants = values;
    }

    private static void initStringConstants() {
        final String[] values = new String[intConstants[12]];
        values[intConstants[1]] = decodeXor("", "");
        values[intConstants[2]] = decryptDes("", "");
        values[intConstants[3]] = decryptCipher("", "");
        values[intConstants[4]] = decryptDes("", "");
        values[intConstants[5]] = decryptCipher("", "");
        values[intConstants[6]] = decodeXor("", "");
        values[intConstants[7]] = decodeXor("", "");
        values[intConstants[8]] = decodeXor("", "");
        values[intConstants[9]] = decryptDes("", "");
        values[intConstants[10]] = decryptDes("", "");
        values[intConstants[0]] = decryptDes("", "");
        values[intConstants[11]] = decryptDes("", "");
        CorpInfoBox.stringConstants = values;
    }

    // Decrypts a Base64 value with a DES key cut from the digest of the given password
    private static String decryptDes(final String data, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), CorpInfoBox.intConstants[0x9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(CorpInfoBox.intConstants[0x3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptCipher(final String data, final String keyString) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(keyString.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(CorpInfoBox.intConstants[0x3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the value and XORs it with the repeated key characters
    private static String decodeXor(String data, final String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = CorpInfoBox.intConstants[0x1];
        final char[] chars = data.toCharArray();
        final int length = chars.length;
        int index = CorpInfoBox.intConstants[0x1];
        while (isLessThan(index, length)) {
            final char current = chars[index];
            builder.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex += " ".length();
            ++index;
            "".length();
            if ("   ".length() < 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
