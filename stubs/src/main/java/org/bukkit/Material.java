// Stand-in for the Bukkit server API (see README): the item types the plug-in uses.
package org.bukkit;

public enum Material {
    AIR, APPLE, BANNER, BARRIER, BOOK, CAKE, DIAMOND, PAPER, STAINED_GLASS_PANE
}
