// Stand-in for Bukkit's Sound: the sounds the plugin plays.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP, UI_BUTTON_CLICK
}
