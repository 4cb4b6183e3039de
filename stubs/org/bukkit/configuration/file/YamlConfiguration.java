// Stand-in for Bukkit's YamlConfiguration: reads and writes a YAML file in UTF-8 through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration cfg = new YamlConfiguration();
        // Read errors are dropped silently, giving an empty config; Bukkit logs failures other
        // than a missing file.
        try {
            if (new Yaml().load(Files.readString(file.toPath())) instanceof Map<?, ?> m) cfg.map.putAll(keysAsStrings(m));
        } catch (IOException ignored) {
        }
        return cfg;
    }

    private static Map<String, Object> keysAsStrings(Map<?, ?> in) {
        Map<String, Object> out = new LinkedHashMap<>();
        in.forEach((key, value) -> out.put(String.valueOf(key), value instanceof Map<?, ?> m ? keysAsStrings(m) : value));
        return out;
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(options).dump(map));
    }
}
