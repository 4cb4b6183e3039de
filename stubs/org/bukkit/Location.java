// Stand-in for Bukkit's Location: where a player stands; the stand-in world has no places.
package org.bukkit;

public class Location {
}
