// Stand-in for Bukkit's CommandSender: a player or the console, who gets the answer.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
