// Stand-in for the Bukkit server: loads the plugin, runs commands and clicks; its main is the example.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;

    public Server() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, description);
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Unlike Bukkit, a false return from the executor sends no usage text, and only this plugin's
     * commands are looked up.
     */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Only an executor that also implements TabCompleter is asked; a null list is returned as is,
     * where Bukkit would offer online player names.
     */
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ", -1);
        PluginCommand command = plugin.getCommand(words[0]);
        return command != null && command.getExecutor() instanceof TabCompleter completer
                ? completer.onTabComplete(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)) : List.of();
    }

    public InventoryClickEvent click(Player player, int slot, ClickType click) throws ReflectiveOperationException {
        InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot, click);
        pluginManager.callEvent(event);
        return event;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Player player = new Player("Steve");
        CommandSender console = message -> System.out.println("[console] " + message);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            String rest = line.substring(line.indexOf(' ') + 1);
            switch (line.split(" ")[0]) {
                case "console" -> server.dispatch(console, rest);
                case "tab" -> System.out.println(server.tabComplete(player, rest));
                case "click" -> server.click(player, Integer.parseInt(rest.split(" ")[0]), ClickType.valueOf(rest.split(" ")[1].toUpperCase()));
                case "points" -> PlayerPoints.getInstance().getAPI().give(player.getUniqueId(), Integer.parseInt(rest));
                default -> server.dispatch(player, line);
            }
        }
    }
}
