// Stand-in for the Bukkit server API (see README): an entity that can have an inventory open.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity {
    void openInventory(Inventory inventory);

    void closeInventory();
}
