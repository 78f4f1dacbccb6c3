// Stand-in for the Bukkit server API (see README): what an inventory belongs to.
package org.bukkit.inventory;

public interface InventoryHolder {
}
