// Stand-in for the Bukkit server API (see README): runs scheduled tasks as the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<long[]> nextAndPeriod = new ArrayList<>();
    private long currentTick;

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(task);
        nextAndPeriod.add(new long[] {currentTick + delay, period});
        return tasks.size();
    }

    public void cancelTask(int taskId) {
        // An unknown id throws here; Bukkit ignores it.
        tasks.set(taskId - 1, null);
    }

    // the host's part: one server tick runs each task that is due
    public void tick() {
        currentTick++;
        for (int i = 0; i < tasks.size(); i++) {
            long[] timing = nextAndPeriod.get(i);
            if (tasks.get(i) != null && timing[0] <= currentTick) {
                timing[0] += timing[1];
                tasks.get(i).run();
            }
        }
    }
}
