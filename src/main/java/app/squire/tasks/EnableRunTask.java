package app.squire.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Enabling run"
)
public class EnableRunTask extends Task
{
    private static int[] constants;

    static
    {
        initConstants();
    }

    @Override
    public boolean run()
    {
        if (isZero(Movement.isRunEnabled() ? 1 : 0))
        {
            if (!isLessThan(Movement.getRunEnergy(), constants[0]))
            {
                Movement.toggleRun();
                return constants[2] != 0;
            }
        }
        return constants[1] != 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static void initConstants()
    {
        constants = new int[3];
        constants[0] = 10; // minimum run energy before enabling run
        constants[1] = 0;
        constants[2] = 0x21 ^ 0x30;
    }
}
