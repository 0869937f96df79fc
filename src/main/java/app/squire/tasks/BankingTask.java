/*
 * Keeps the inventory stocked with the selected bank loadout. Each run compares inventory counts
 * with the loadout's setup. While an item is short and the banking flag on corp is set, the task
 * either heads for a bank or, with the bank open, drives one asynchronous BankLoadouts withdrawal.
 * The pending future and the tick it started are kept between runs, so later calls poll the same
 * request instead of issuing new ones. A request still unresolved after more than 30 ticks is
 * dropped and issued again.
 */
package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.corp.SquireCorp;
import gg.normetro.corp.SquireCorpConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.client.plugins.squire.BankLoadouts;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.inventory.InventorySetup;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDesc(name = "Banking", priority = Integer.MAX_VALUE, blocking = true)
public class BankingTask extends Task
{
  /**
   * Filled by initConstants: 0 and 1 serve as false and true, 30 is the withdrawal timeout in
   * ticks, 20 the pause after a successful withdrawal, -1 the empty-slot id, 2 both the string
   * count and the cipher mode, and 8 the DES key length.
   */
  private static int[] constants;
  private static String[] actionNames;
  /**
   * Client tick at which withdrawFuture was requested; it starts at 0.
   */
  private int lastWithdrawTick;
  /**
   * Non-null while a withdrawal is outstanding, so one request is polled across runs until it
   * finishes or times out.
   */
  private CompletableFuture<Boolean> withdrawFuture;
  @Inject
  private SquireCorpConfig config;
  @Inject
  private SquireCorp corp;
  @Inject
  private CombatTracker tracker;
  @Inject
  private Client client;
  /**
   * Chosen by walkToBank the first time it is needed, then reused for every later walk.
   */
  private BankLocation bankLocation;
  static {
    // initConstants must run first, because initStrings sizes its array from constants[5] and the
    // decrypt helpers read constants[5] and constants[6].
    initConstants();
    initStrings();
  }
  
  /**
   * Returns false and clears the banking flag once nothing is short. Otherwise it walks to a bank
   * or drives one withdrawal at a time, returning true until done.
   */
  public boolean run()
  {
    // Nothing is short, so the banking flag on corp is cleared and the task reports no work.
    if (isZero(isLoadoutItemMissing() ? 1 : 0))
    {
      this.corp.setBanking(constants[0] != 0);
      
      return constants[0] != 0;
    }
    // A shortage alone does not start banking; the flag on corp must already be set.
    if (isZero(this.corp.getBanking() ? 1 : 0)) {
      return constants[0] != 0;
    }
    BankLoadout loadout = this.config.bankLoadout().selected(BankLoadout.class);
    
    if (isZero(Bank.open() ? 1 : 0)) {
      // walkToBank returns true on every path, so the task stays active while the bank is not
      // open.
      return walkToBank();
    }
    this.tracker.reset();
    // Drop a withdrawal that has been pending for too many ticks
    if (greaterThan(this.client.getTickCount() - this.lastWithdrawTick, constants[1])) {
      // Example: a request made at tick 100 is still awaited at tick 130, since 30 is not greater
      // than 30; at tick 131 it is dropped, and a new one is requested just below in the same run.
      this.withdrawFuture = null;
    }
    if (isNull(this.withdrawFuture))
    {
      // The second argument is constants[2], which is true.
      this.withdrawFuture = BankLoadouts.withdraw(loadout, constants[2] != 0);
      this.lastWithdrawTick = this.client.getTickCount();
    }
    if (isNonZero(this.withdrawFuture.isDone() ? 1 : 0))
    {
      // join cannot block here because isDone was checked, but a future that completed
      // exceptionally throws from join.
      int succeeded = this.withdrawFuture.join() ? 1 : 0;
      this.withdrawFuture = null;
      if (isNonZero(succeeded)) {
        // Pauses 20 only after success; a failed withdrawal leaves the future null, so the next
        // run requests again.
        sleep(constants[3]);
      }
    }
    return constants[2] != 0;
  }
  
  private boolean walkToBank()
  {
    // Looks for an inventory item whose name contains actionNames[1]; using it with actionNames[0]
    // takes precedence over walking.
    Item teleportItem = Inventory.getFirst(item -> item.getName().contains(actionNames[constants[2]]));
    
    if (isNotNull(teleportItem))
    {
      teleportItem.interact(actionNames[constants[0]]);
      
      return constants[2] != 0;
    }
    if (isNull(this.bankLocation)) {
      this.bankLocation = BankLocation.getNearestCommon();
    }
    Movement.walkTo(this.bankLocation.getArea());
    
    return constants[2] != 0;
  }
  
  /**
   * Returns true when the inventory holds fewer of any loadout item than the setup lists; with no
   * loadout selected, nothing counts as missing.
   */
  protected boolean isLoadoutItemMissing()
  {
    BankLoadout loadout = this.config.bankLoadout().selected(BankLoadout.class);
    
    if (isNull(loadout)) {
      return constants[0] != 0;
    }
    InventorySetup setup = loadout.getInventorySetup();
    // Counts how many setup slots each id fills. Example: ids {385, 385, -1} give {385=2, -1=1};
    // with one 385 in the inventory, 1 < 2 and the method returns true.
    Map<Integer, Integer> items = new HashMap<>();
    for (int itemId : setup.getIds()) {
      int count = items.getOrDefault(itemId, constants[0]);
      items.put(itemId, count + constants[2]);
    }
    for (int itemId : items.keySet()) {
      // Skip empty slots
      if (intEquals(itemId, constants[4]))
      {
        continue;
      }
      int desiredCount = items.get(itemId);
      
      if (lessThan(Inventory.getCount(itemId), desiredCount)) {
        return constants[2] != 0;
      }
    }
    return constants[0] != 0;
  }
  
  /**
   * Returns true if any currently loaded map region equals regionId.
   */
  protected boolean isInMapRegion(int regionId)
  {
    for (int mapRegionId : this.client.getMapRegions()) {
      if (intEquals(mapRegionId, regionId)) {
        return constants[2] != 0;
      }
    }
    return constants[0] != 0;
  }
  
  private static void initConstants()
  {
    constants = new int[7];
    constants[0] = 0;
    constants[1] = 30;
    constants[2] = 1;
    constants[3] = 20;
    constants[4] = -1;
    constants[5] = 2;
    constants[6] = 8;
  }
  
  private static void initStrings()
  {
    // Each decrypt helper returns null on failure, which leaves that entry null.
    actionNames = new String[constants[5]];
    actionNames[constants[0]] = decryptDes("aXke0U0ODcpB5JTpICUcMw==", "AFZjZ");
    actionNames[constants[2]] = decryptBlowfish("nWEouiaM8SorNchqNzAogQ==", "Gfbwm");
  }
  
  // Decodes an encrypted string constant
  private static String decryptDes(String cipherText, String key)
  {
    try
    {
      // The key is the MD5 of the UTF-8 key text cut to 8 bytes, the DES key size, and mode
      // constants[5] is Cipher.DECRYPT_MODE. The Base64 text is decoded, deciphered with the
      // provider's default DES transformation and read as UTF-8.
      SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[6]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(constants[5], secretKey);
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
      // Follows the same steps as decryptDes but keeps the full 16-byte MD5 digest, which is a
      // valid Blowfish key length.
      SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      Cipher cipher = Cipher.getInstance("Blowfish");
      cipher.init(constants[5], secretKey);
      return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return null;
  }
  
  private static boolean isNotNull(Object value)
  {
    return value != null;
  }
  
  private static boolean lessThan(int left, int right)
  {
    return left < right;
  }
  
  private static boolean greaterThan(int left, int right)
  {
    return left > right;
  }
  
  private static boolean isZero(int value)
  {
    return value == 0;
  }
  
  private static boolean isNull(Object value)
  {
    return value == null;
  }
  
  private static boolean intEquals(int left, int right)
  {
    return left == right;
  }
  
  private static boolean isNonZero(int value)
  {
    return value != 0;
  }
}
