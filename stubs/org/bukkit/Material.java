// Stand-in for Bukkit's Material: the item types the plugin uses.
package org.bukkit;

public enum Material {
    PAPER, PLAYER_HEAD, BARRIER, STRUCTURE_VOID
}
