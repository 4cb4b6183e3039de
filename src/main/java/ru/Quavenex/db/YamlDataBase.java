/*
 * Stores each player's titles in tituls.yml under their name as numbered keys "1" to "n". The keys
 * are kept contiguous, so the count also gives the highest index. The file and the parsed YAML sit
 * in static fields shared by all instances, so init must run before any other method. Additions
 * and removals are written to disk at once.
 */
package ru.Quavenex.db;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.Quavenex.Main;

public class YamlDataBase {

    private final Main main;

    private static File db;
    private static YamlConfiguration cfg;

    public YamlDataBase(Main main) {
        this.main = main;
    }

    public void init() {
        db = new File(main.getDataFolder(), "tituls.yml");

        // A missing file is created and saved empty. On IOException only a warning is logged, and
        // the load below still runs.
        if (!db.exists()) {
            try {
                db.createNewFile();

                cfg = new YamlConfiguration();

                cfg.save(db);
            } catch (IOException e) {
                main.getLogger().warning("ОШИБКА ИНИЦИАЛИЗАЦИИ БАЗЫ ДАННЫХ!");
            }
        }

        cfg = YamlConfiguration.loadConfiguration(db);
    }

    public void save() {
        try {
            cfg.save(db);
        } catch (IOException e) {
            main.getLogger().warning("ОШИБКА СОХРАНЕНИЯ БАЗЫ ДАННЫХ!");
        }
    }

    public int getTitulsCount(String nick) {
        // For an unknown nick an empty section is created in memory and 0 is returned; that
        // section is not saved here.
        ConfigurationSection sec = cfg.getConfigurationSection(nick);

        if (sec == null) {
            sec = cfg.createSection(nick);
        }

        return sec.getKeys(false).size();
    }

    public String getTitul(String nick, int index) {
        String titul = cfg.getString(nick + "." + index);
        return titul != null ? titul : "";
    }

    public void removeTitul(String nick, String titul) {
        ConfigurationSection sec = cfg.getConfigurationSection(nick);

        if (sec != null) {

            for (String key : sec.getKeys(false)) {
                if (titul.equals(sec.getString(key))) {
                    // Entries after the match shift down one key: with 1=A, 2=B, 3=C, removing B
                    // copies C into 2 and clears 3. The loop breaks at once because the key set
                    // has just changed, so only the first match is removed.
                    int last = sec.getKeys(false).size();
                    for (int i = Integer.parseInt(key); i < last; i++) sec.set(Integer.toString(i), sec.getString(Integer.toString(i + 1)));
                    sec.set(Integer.toString(last), null);
                    break;
                }
            }

            // Saves whenever the player has a section, even if no title matched.
            save();

        }

    }

    public void addTitul(String nick, String titul) {
        ConfigurationSection sec = cfg.getConfigurationSection(nick);

        if (sec == null) {
            cfg.createSection(nick);
        }

        // Appends at count + 1, which relies on the keys being contiguous from 1.
        cfg.set(nick + "." + (getTitulsCount(nick) + 1), titul);

        save();
    }
}
