/*
 * Holds the RuneLite settings for the Corp plugin under the group "squirecorp": four gear
 * loadouts, a loot value threshold, a boost percentage and a hitpoint level to eat at. Tests write
 * loadouts under this group name and these key names, so renaming either breaks them.
 */
package gg.normetro.corp;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.plugins.squire.LoadoutChoice;

@ConfigGroup("squirecorp")
public interface SquireCorpConfig extends Config
{
    @ConfigItem(keyName = "bankLoadout", name = "Bank loadout")
    default LoadoutChoice bankLoadout()
    {
        // A choice wrapping null means that no loadout has been picked.
        return new LoadoutChoice(null);
    }

    @ConfigItem(keyName = "dwhLoadout", name = "Dragon warhammer loadout")
    default LoadoutChoice dwhLoadout()
    {
        return new LoadoutChoice(null);
    }

    @ConfigItem(keyName = "arcLightLoadout", name = "Arclight loadout")
    default LoadoutChoice arcLightLoadout()
    {
        return new LoadoutChoice(null);
    }

    @ConfigItem(keyName = "bgsLoadout", name = "Bandos godsword loadout")
    default LoadoutChoice bgsLoadout()
    {
        return new LoadoutChoice(null);
    }

    @ConfigItem(keyName = "lootThreshold", name = "Loot threshold (gp)")
    default int lootThreshold()
    {
        // In the loot test, a Shark worth 5000 stays on the ground while a Dragon warhammer worth
        // 20000 is picked up.
        return 10000;
    }

    @ConfigItem(keyName = "boostPercentage", name = "Boost percentage")
    default int boostPercentage()
    {
        return 50;
    }

    @ConfigItem(keyName = "eatAt", name = "Eat at (hitpoints)")
    default int eatAt()
    {
        // The eating test eats at 40 hitpoints but not at 41.
        return 40;
    }
}
