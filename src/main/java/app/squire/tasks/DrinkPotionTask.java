/*
 * Drinks a prayer potion or super restore when the player is inside the map regions that
 * isInMapRegions checks and has fewer prayer points than half the Prayer level. Each failed check
 * returns false, and the task reports true only after sending the Drink interaction. The static
 * block fills the constants table before run can be called, so run always finds it ready.
 */
package app.squire.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name="Drinking potion")
public class DrinkPotionTask
  extends BaseTask
{
  /**
   * The item ids the task accepts: prayer potions and super restores at every dose count from four
   * to one.
   */
  private static final int[] POTIONS = {
    ItemID.PRAYER_POTION4, ItemID.PRAYER_POTION3, ItemID.PRAYER_POTION2, ItemID.PRAYER_POTION1,
    ItemID.SUPER_RESTORE4, ItemID.SUPER_RESTORE3, ItemID.SUPER_RESTORE2, ItemID.SUPER_RESTORE1
  };
  /**
   * Holds 0 for false, 1 for true and 2 as the divisor of the Prayer level.
   */
  private static int[] constants;
  static {
    initConstants();
  }
  
  /**
   * Drinks the first prayer potion or super restore in the inventory while in the Corp area with
   * prayer points below half of the Prayer level. Returns true only after drinking.
   */
  public boolean run()
  {
    if (isZero(isInMapRegions() ? 1 : 0)) {
      return constants[0] != 0;
    }
    // Integer division rounds the threshold down, so a Prayer level of 99 gives 49, and the task
    // drinks at 48 points or fewer.
    if (!isLessThan(Prayers.getPoints(), Skills.getLevel(Skill.PRAYER) / constants[2])) {
      return constants[0] != 0;
    }
    // This is null when the inventory holds none of the ids, and then the task drinks nothing.
    Item potion = Inventory.getFirst(POTIONS);
    if (isNull(potion)) {
      return constants[0] != 0;
    }
    potion.interact("Drink");
    return constants[1] != 0;
  }
  
  private static void initConstants()
  {
    constants = new int[3];
    constants[0] = 0;
    constants[1] = 1;
    constants[2] = 2;
  }
  
  private static boolean isZero(int value)
  {
    return value == 0;
  }
  
  private static boolean isLessThan(int left, int right)
  {
    return left < right;
  }
  
  private static boolean isNull(Object value)
  {
    return value == null;
  }
}
