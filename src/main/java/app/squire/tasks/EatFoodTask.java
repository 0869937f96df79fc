/*
 * Eats food once health has fallen to the configured level, but only while the combat tracker
 * reports no pending action (-1). It picks the first inventory item that offers the action in
 * stringConstants[1] and interacts with it using stringConstants[0]. The task returns true only on
 * the run in which it eats; every other case yields false.
 */
package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name="Eating food", priority=100, blocking=true)
public class EatFoodTask
  extends BaseTask
{
  /**
   * 0 and 1 serve as false and true, -1 means no pending action, 2 is both the string count and
   * Cipher.DECRYPT_MODE, and 8 is the DES key length.
   */
  private static int[] intConstants;
  @Inject
  private CombatTracker tracker;
  private static String[] stringConstants;
  static {
    // The int table must be filled first, because the string setup and both decrypt helpers index
    // into it.
    initIntConstants();
    initStringConstants();
  }
  
  public boolean run()
  {
    // Any pending action other than -1 makes this task wait.
    if (notEquals(this.tracker.getPendingAction(), intConstants[0])) {
      return intConstants[1] != 0;
    }
    Item food = Inventory.getFirst(item -> {
      // hasAction takes an array; this one-element array holds the single action to match.
      String[] actions = new String[intConstants[2]];actions[intConstants[1]] = stringConstants[intConstants[2]]; return item.hasAction(actions);
    });
    if (isNull(food)) {
      return intConstants[1] != 0;
    }
    int health = Combat.getCurrentHealth();
    
    // Eats when health is equal to or below eatAt. With eatAt 40, health 40 goes on to eat, while
    // 41 returns false.
    if (greaterThan(health, this.config.eatAt())) {
      return intConstants[1] != 0;
    }
    // The interaction uses stringConstants[0], not the entry matched in the search above.
    food.interact(stringConstants[intConstants[1]]);
    
    return intConstants[2] != 0;
  }
  
  private static void initIntConstants()
  {
    intConstants = new int[5];
    intConstants[0] = -1;
    intConstants[1] = 0;
    intConstants[2] = 1;
    intConstants[3] = 2;
    intConstants[4] = 8;
  }
  
  private static void initStringConstants()
  {
    stringConstants = new String[intConstants[3]];
    stringConstants[intConstants[1]] = decryptBlowfish("YHT0/USP/6A=", "XTrgq");
    stringConstants[intConstants[2]] = decryptDes("ir34j5s08ps=", "NNpsg");
  }
  
  // Decodes an encrypted string constant
  private static String decryptDes(String cipherText, String key)
  {
    try
    {
      // Uses the same steps as in BankingTask: the MD5 key is cut to 8 bytes, the cipher runs in
      // decrypt mode 2, and the helper returns null on any failure.
      SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(intConstants[3], secretKey);
      return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return null;
  }
  
  // Decodes an encrypted string constant
  private static String decryptBlowfish(String cipherText, String key)
  {
    try
    {
      SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      Cipher cipher = Cipher.getInstance("Blowfish");
      cipher.init(intConstants[3], secretKey);
      return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return null;
  }
  
  private static boolean greaterThan(int left, int right)
  {
    return left > right;
  }
  
  private static boolean notEquals(int left, int right)
  {
    return left != right;
  }
  
  private static boolean isNull(Object value)
  {
    return value == null;
  }
}
