/*
 * Adds three checks to BaseTask: whether the client is in an instanced region, the plugin's
 * banking flag, and whether the local player is idle. The plugin field is filled by injection, so
 * isBanking needs the task to be created through the injector.
 */
package app.squire.tasks;

import gg.normetro.corp.SquireCorp;

import javax.inject.Inject;

import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public abstract class GuardedTask extends BaseTask
{
    @Inject
    private SquireCorp plugin;

    public boolean isInHouse()
    {
        // The player-owned house is an instanced region
        return Static.getClient().isInInstancedRegion();
    }

    public boolean isBanking()
    {
        return plugin.getBanking();
    }

    public boolean isIdle()
    {
        return Players.getLocal().isIdle();
    }
}
