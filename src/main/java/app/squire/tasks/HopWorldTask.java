package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.corp.SquireCorp;

import net.runelite.api.GameState;
import net.runelite.api.World;
import net.runelite.api.events.GameStateChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.game.Worlds;

@TaskDesc(name = "Hopping for free world", priority = Integer.MAX_VALUE, blocking = true, register = true)
public class HopWorldTask extends GuardedTask {
    
    private static int[] intConstants;
    
    private static void initInts() {
        intConstants = new int[2];
        intConstants[0] = (113 ^ 43) & ~(237 ^ 182);
        intConstants[1] = 1;
    }
    static {
        initInts();
    }
    
    private static boolean isSame(Object o1, Object o2) {
        return o1 == o2;
    }
    
    private static boolean isNull(Object o){
        return o == null;
    }
    
    private static boolean isZero(int z) {
        return z == 0;
    }
    private static boolean isNonZero(int z) {
        return z != 0;
    }
    @Inject
    private SquireCorp corp;
    
    @Override
    public boolean run() {
        if (isZero(corp.isWaiting() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        if (isZero(isInHouse() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        World w = Worlds.getRandom(world ->
                isNonZero(world.isNormal() ? 1 : 0) && isNonZero(world.isMembers() ? 1 : 0)
        );
        if (isNull(w)) {
            return intConstants[0] != 0;
        }
        if (isZero(Worlds.isHopperOpen() ? 1 : 0)) {
            Worlds.openHopper();
            return intConstants[1] != 0;
        }
        Worlds.hopTo(w);
        return intConstants[1] != 0;
    }
    @Subscribe
    public void onGameStateChanged(GameStateChanged gameStateChanged) {
        if (isSame(gameStateChanged.getGameState(), GameState.HOPPING)) {
            corp.setWaiting(intConstants[0] != 0);
        }
    }
}
