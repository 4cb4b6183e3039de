// Stand-in for TrChat's prefix database: each player's chat prefix in plugins/TrChat/prefixes.yml.
package ru.Quavenex.chat.database;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class YamlDataBaseService {

    private final File file = new File("plugins/TrChat", "prefixes.yml");

    public void setPrefix(String nick, String prefix, int id) {
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set(nick, prefix);
        try {
            cfg.save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void removePrefix(String nick, int id) {
        setPrefix(nick, null, id);
    }
}
