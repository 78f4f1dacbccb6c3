// Stand-in for the Bukkit server API (see README): a titled inventory of numbered slots.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.HumanEntity;

public class Inventory {
    private final ItemStack[] slots;
    private final String name;
    private final List<HumanEntity> viewers = new ArrayList<>();

    public Inventory(int size, String name) {
        this.slots = new ItemStack[size];
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // who has this inventory open; the host keeps it as inventories are opened and closed
    public List<HumanEntity> getViewers() {
        return viewers;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }
}
