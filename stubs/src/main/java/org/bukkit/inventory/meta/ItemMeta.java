// Stand-in for the Bukkit server API (see README): an item's meta; here its display name.
package org.bukkit.inventory.meta;

public class ItemMeta {
    private String displayName;

    public ItemMeta() {
    }

    public ItemMeta(ItemMeta copy) {
        this.displayName = copy.displayName;
    }

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }
}
