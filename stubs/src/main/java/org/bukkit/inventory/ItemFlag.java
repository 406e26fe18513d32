// Stand-in (stubs/) for the Bukkit API's ItemFlag: the flag ExtremeItem sets.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
