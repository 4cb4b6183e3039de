/*
 * Runs an admin command of the form add|remove <player> <title>. It builds a coloured title,
 * passes it with the player name to the plugin database's add or remove call, and answers with the
 * msg.admin-add or msg.admin-remove config text. Any other argument shape sends msg.incorrect and
 * returns false.
 */
package ru.Quavenex.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.jetbrains.annotations.NotNull;

import ru.Quavenex.Main;

public class AdminTitulCommand implements CommandExecutor {

    private final Main main;

    public AdminTitulCommand(Main main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        FileConfiguration cfg = main.getConfig();

        if (args.length == 3 && (args[0].equals("add") || args[0].equals("remove"))) {
            // Text with no & code is forced white: "Hero" gives §8[§fHero§8]§7 plus a space, while
            // "&cHero" keeps its red.
            String titul = ChatColor.translateAlternateColorCodes('&', args[2].contains("&") ?
                    "&8[" + args[2] + "&8]&7 " : "&8[&f" + args[2] + "&8]&7 ");

            if (args[0].equals("add")) {
                main.getDb().addTitul(args[1], titul);
            } else {
                main.getDb().removeTitul(args[1], titul);
            }

            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("msg.admin-" + args[0]).replace("%titul%", titul).replace("%player%", args[1])));
            return true;
        }

        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("msg.incorrect")));
        return false;
    }
}
