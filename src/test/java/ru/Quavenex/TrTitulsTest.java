package ru.Quavenex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.IntStream;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.Quavenex.menus.TitulMenu;

class TrTitulsTest {

    Server server;
    List<String> console = new ArrayList<>();

    @BeforeEach
    void start() throws Exception {
        delete(new File("plugins"));
        server = new Server();
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    static YamlConfiguration yaml(String path) {
        return YamlConfiguration.loadConfiguration(new File("plugins/" + path));
    }

    static String msg(String key, String titul) {
        return ChatColor.translateAlternateColorCodes('&', yaml("TrTituls/config.yml").getString(key).replace("%titul%", titul));
    }

    static List<String> heads(Player p) {
        return IntStream.range(10, 18).mapToObj(p.getOpenInventory()::getItem).filter(Objects::nonNull)
                .map(it -> it.getItemMeta().getDisplayName()).toList();
    }

    @Test
    void pluginStartsAndOpensTitulMenu() {
        Player p = new Player("Starter");
        assertTrue(new File("plugins/TrTituls/config.yml").exists());
        assertTrue(new File("plugins/TrTituls/tituls.yml").exists());
        server.dispatch(p, "/prefix");
        assertInstanceOf(TitulMenu.class, p.getOpenInventory().getHolder());
        assertEquals(List.of(), heads(p));
    }

    @Test
    void adminAddsAndRemovesTitul() {
        Player p = new Player("Alex");
        server.dispatch(console::add, "trprefix add Alex &cBoss");
        server.dispatch(p, "/prefix");
        assertEquals(List.of("§8[§cBoss§8]§7 "), heads(p));
        assertEquals(msg("msg.admin-add", "§8[§cBoss§8]§7 ").replace("%player%", "Alex"), console.get(0));
        server.dispatch(console::add, "trprefix remove Alex &cBoss");
        server.dispatch(p, "/prefix");
        assertEquals(List.of(), heads(p));
        server.dispatch(console::add, "trprefix give Alex Boss");
        assertEquals(msg("msg.incorrect", ""), console.get(2));
    }
}
