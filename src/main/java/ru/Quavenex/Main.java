/*
 * Bukkit plugin entry point: on enable it writes the default config if absent, opens the YAML
 * title store, then registers the prefix and trprefix command executors and the menu click
 * listener that shares that store.
 */
package ru.Quavenex;

import org.bukkit.plugin.java.JavaPlugin;

import ru.Quavenex.commands.AdminTitulCommand;
import ru.Quavenex.commands.PlayerTitulCommand;
import ru.Quavenex.db.YamlDataBase;
import ru.Quavenex.listener.MenuListener;

public final class Main extends JavaPlugin {

    private YamlDataBase db;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        db = new YamlDataBase(this);

        db.init();

        getCommand("prefix").setExecutor(new PlayerTitulCommand(this));
        getCommand("trprefix").setExecutor(new AdminTitulCommand(this));

        getServer().getPluginManager().registerEvents(new MenuListener(this, db), this);
    }

    public YamlDataBase getDb() {
        return this.db;
    }

}
