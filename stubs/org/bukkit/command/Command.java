// Stand-in for Bukkit's Command: a command a plugin declares.
package org.bukkit.command;

public class Command {
}
