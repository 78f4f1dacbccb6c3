/*
 * Repaints the shared 45-slot menu every 30 ticks with filler panes, border panes and seven items,
 * and stops its own task when the menu has no viewers. It writes the same slots as
 * AltMenuRefresher, but Main passes it the filler and border stacks in the opposite order. As a
 * result, each of the two tasks undoes the other's colours until its next run.
 */
package me.tom.main;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

class MainMenuRefresher implements Runnable{
    final Main plugin;
    private final Inventory inventory;
    private final ItemStack filler;
    private final ItemStack border;
    private final ItemStack item25;
    private final ItemStack item19;
    private final ItemStack item20;
    private final ItemStack item21;
    private final ItemStack item22;
    private final ItemStack item23;
    private final ItemStack item24;
    /**
     * Id returned when Main schedules this runnable. It stays zero until assigned, so the cancel
     * in run depends on Main setting it before the first tick.
     */
    int taskId;

    MainMenuRefresher(Main plugin, Inventory inventory, ItemStack filler, ItemStack border, ItemStack item25, ItemStack item19, ItemStack item20, ItemStack item21, ItemStack item22, ItemStack item23, ItemStack item24){
        this.plugin = plugin;
        this.inventory = inventory;
        this.filler = filler;
        this.border = border;
        this.item25 = item25;
        this.item19 = item19;
        this.item20 = item20;
        this.item21 = item21;
        this.item22 = item22;
        this.item23 = item23;
        this.item24 = item24;
    }


    @Override
    public void run() {
        // a menu that no one views any more stops its own refresh task
        if (inventory.getViewers().isEmpty()) {
            // Cancelling on the next run, rather than when the menu closes, means the task ends at
            // most one period after the last viewer leaves.
            Bukkit.getScheduler().cancelTask(taskId);
            return;
        }
        Iterator<? extends Player> iterator = Bukkit.getOnlinePlayers().iterator();
        // a set guard skips the first hasNext check
        boolean checkNext = Main.enableGuard == 0;
        // The player taken from the iterator is discarded, so the loop only repeats the same
        // repaint once per online player. Two players online give two identical passes. A non-zero
        // enableGuard forces one pass even with no players.
        while (!checkNext || iterator.hasNext()) {
        checkNext = true;
        if (iterator.hasNext()) {
            iterator.next();
        }
        inventory.setItem(0, filler);
        inventory.setItem(1, filler);
        inventory.setItem(2, filler);
        inventory.setItem(3, filler);
        inventory.setItem(4, filler);
        inventory.setItem(5, filler);
        inventory.setItem(6, filler);
        inventory.setItem(7, filler);
        inventory.setItem(8, filler);
        inventory.setItem(9, filler);
        inventory.setItem(10, border);
        inventory.setItem(11, border);
        inventory.setItem(12, border);
        inventory.setItem(12, border);
        inventory.setItem(13, border);
        inventory.setItem(14, border);
        inventory.setItem(15, border);
        inventory.setItem(16, border);
        // Slots 19 to 25 form the middle row between the two border rows. Item25 is written first,
        // but the order has no effect because every slot is set on each pass.
        inventory.setItem(25, item25);
        inventory.setItem(19, item19);
        inventory.setItem(20, item20);
        inventory.setItem(21, item21);
        inventory.setItem(22, item22);
        inventory.setItem(23, item23);
        inventory.setItem(24, item24);
        inventory.setItem(17, filler);
        inventory.setItem(18, filler);
        inventory.setItem(26, filler);
        inventory.setItem(27, filler);
        inventory.setItem(28, border);
        inventory.setItem(29, border);
        inventory.setItem(30, border);
        inventory.setItem(31, border);
        inventory.setItem(32, border);
        inventory.setItem(33, border);
        inventory.setItem(34, border);
        inventory.setItem(35, filler);
        inventory.setItem(36, filler);
        inventory.setItem(37, filler);
        inventory.setItem(38, filler);
        inventory.setItem(39, filler);
        inventory.setItem(40, filler);
        inventory.setItem(41, filler);
        inventory.setItem(42, filler);
        inventory.setItem(43, filler);
        inventory.setItem(44, filler);
    }
}
}
