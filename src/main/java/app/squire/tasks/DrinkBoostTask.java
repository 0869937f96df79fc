/*
 * Drinks a boosting potion in combat: it acts only when the inherited region check passes and the
 * local player is interacting with something, then passes config.boostPercentage() to
 * Combat.drinkBoostingPotion and returns that call's result.
 */
package app.squire.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;

@TaskDesc(name="Drinking boost")
public class DrinkBoostTask
  extends BaseTask
{
  private static int[] constants;
  static {
    initConstants();
  }
  
  public boolean run()
  {
    if (isZero(isInMapRegions() ? 1 : 0)) {
      // Outside the regions the task reports no work, so no potion is drunk.
      return constants[0] != 0;
    }
    if (isNull(Players.getLocal().getInteracting()))
    {
      return constants[0] != 0;
    }
    return Combat.drinkBoostingPotion(this.config.boostPercentage());
  }
  
  private static void initConstants()
  {
    constants = new int[1];
    constants[0] = 0;
  }
  
  private static boolean isZero(int value)
  {
    return value == 0;
  }
  
  private static boolean isNull(Object value)
  {
    return value == null;
  }
}
