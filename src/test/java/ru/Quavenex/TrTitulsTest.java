package ru.Quavenex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.black_ixx.playerpoints.PlayerPoints;
import org.black_ixx.playerpoints.PlayerPointsAPI;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.Quavenex.menus.TitulMenu;

/**
 * Runs the plugin on the stub server, and every test starts from an empty plugins folder.
 */
class TrTitulsTest {

    /**
     * One balance store lasts across all tests, so each test uses its own player name, which gives
     * its own UUID.
     */
    final PlayerPointsAPI points = PlayerPoints.getInstance().getAPI();
    final List<String> console = new ArrayList<>();
    Server server;

    @BeforeEach
    void start() throws Exception {
        // The folder is cleared before the server starts, so the plugin enables with no files left
        // by an earlier test.
        delete(new File("plugins"));
        server = new Server();
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain or missing file, which ends the recursion.
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    static String yaml(String file, String path) {
        // Reads the file anew on each call, so it sees what the plugin has just saved.
        return YamlConfiguration.loadConfiguration(new File("plugins/" + file)).getString(path);
    }

    /**
     * Replacements go in pairs of text and value; an odd count throws.
     */
    static String msg(String key, String... replacements) {
        String s = yaml("TrTituls/config.yml", key);
        for (int i = 0; i < replacements.length; i += 2) s = s.replace(replacements[i], replacements[i + 1]);
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    /**
     * The frame that a titul without & codes gets.
     */
    static String frame(String titul) {
        return "§8[§f" + titul + "§8]§7 ";
    }

    static List<String> heads(Player p) {
        List<String> heads = new ArrayList<>();
        // Stops at the first empty slot from 10 on, so a gap hides every later head.
        for (int slot = 10; p.getOpenInventory().getItem(slot) != null; slot++) heads.add(p.getOpenInventory().getItem(slot).getItemMeta().getDisplayName());
        return heads;
    }

    void give(String nick, String... tituls) {
        // Every reply to the console lands in the console list, one per titul given.
        for (String titul : tituls) server.dispatch(console::add, "trprefix add " + nick + " " + titul);
    }

    @Test
    void pluginStartsAndOpensTitulMenu() {
        Player p = new Player("Starter");
        assertTrue(new File("plugins/TrTituls/tituls.yml").exists());
        server.dispatch(p, "/prefix");
        assertInstanceOf(TitulMenu.class, p.getOpenInventory().getHolder());
    }

    @Test
    void adminAddsAndRemovesTitul() {
        Player p = new Player("Alex");
        give("Alex", "&cBoss");
        server.dispatch(p, "/prefix");
        assertEquals(List.of("§8[§cBoss§8]§7 "), heads(p));
        assertEquals(msg("msg.admin-add", "%titul%", "§8[§cBoss§8]§7 ", "%player%", "Alex"), console.get(0));
        server.dispatch(console::add, "trprefix remove Alex &cBoss");
        // give is no subcommand, so its msg.incorrect is the console's third reply.
        server.dispatch(console::add, "trprefix give Alex Boss");
        server.dispatch(p, "/prefix");
        assertEquals(List.of(), heads(p));
        assertEquals(msg("msg.incorrect"), console.get(2));
    }

    @Test
    void purchaseTakesThePriceShown() throws Exception {
        Player p = new Player("Buyer");
        points.give(p.getUniqueId(), 5000);
        server.dispatch(p, "/prefix buy &aHero");
        assertEquals(msg("msg.price", "%price%", "1599"), p.getMessages().get(0));
        assertTrue(server.click(p, 22, ClickType.LEFT).isCancelled());
        assertEquals(5000 - 1599, points.look(p.getUniqueId()));
        assertEquals("§8[§aHero§8]§7 ", yaml("TrTituls/tituls.yml", "Buyer.1"));
        assertEquals(List.of("sound ENTITY_PLAYER_LEVELUP", msg("msg.success-buy", "%titul%", "§8[§aHero§8]§7 "), "closes the inventory"),
                p.getMessages().subList(2, 5));
    }

    @Test
    void refusedPurchasesOpenNoMenuAndTakeNoPoints() throws Exception {
        Player p = new Player("Refused");
        points.give(p.getUniqueId(), 1000);
        // Hero! gets msg.isnt-primed and 17 letters pass the limit of 16. Hero costs 1399, more
        // than the 1000 held, so only its price is sent.
        for (String titul : List.of("Hero!", "Abcdefghijklmnopq", "Hero")) server.dispatch(p, "/prefix buy " + titul);
        // Five tituls reach the limit of five, so F is refused.
        give("Refused", "A", "B", "C", "D", "E");
        server.dispatch(p, "/prefix buy F");
        assertEquals(List.of(msg("msg.isnt-primed"), msg("msg.max-length", "%max%", "16"), msg("msg.price", "%price%", "1399"),
                msg("msg.max-count", "%max%", "5")), p.getMessages());
        assertNull(p.getOpenInventory());
        assertEquals(1000, points.look(p.getUniqueId()));
    }

    @Test
    void priceCountsCharactersColoursAndFormats() {
        Player p = new Player("Pricer");
        points.give(p.getUniqueId(), 5000);
        // &l&cKingsOfTheNorth, 16 letters with a colour and a format code, costs 2999 with
        // %price_color% 500; plain King costs 1399 with 0.
        server.dispatch(p, "/prefix buy &l&cKingsOfTheNorth");
        // There are two spaces because the frame ends in one and ItemStack.toString adds another
        // before the lore.
        assertEquals("PAPER §8[§l§cKingsOfTheNorth§8]§7  " + msg("yes-lore", "%price%", "2999", "%price_color%", "500"), p.getOpenInventory().getItem(22).toString());
        server.dispatch(p, "/prefix buy King");
        assertEquals("PAPER " + frame("King") + " " + msg("yes-lore", "%price%", "1399", "%price_color%", "0"), p.getOpenInventory().getItem(22).toString());
    }

    @Test
    void incorrectArgumentsAndTabCompletion() {
        Player p = new Player("Typo");
        server.dispatch(p, "/prefix foo");
        server.dispatch(p, "/prefix buy");
        assertEquals(List.of(msg("msg.incorrect"), msg("msg.incorrect")), p.getMessages());
        assertEquals(List.of("buy", "menu"), server.tabComplete(p, "/prefix "));
        // From the console the command returns false and sends nothing.
        assertFalse(server.dispatch(console::add, "prefix"));
        assertEquals(List.of(), console);
    }

    @Test
    void menuSetsDeletesAndClearsPrefix() throws Exception {
        Player p = new Player("Chooser");
        give("Chooser", "One", "Two");
        server.dispatch(p, "/prefix menu");
        assertEquals(List.of(frame("One"), frame("Two")), heads(p));
        // The click is cancelled, so the head stays in the menu while the prefix is set.
        assertTrue(server.click(p, 10, ClickType.LEFT).isCancelled());
        assertEquals(frame("One"), yaml("TrChat/prefixes.yml", "Chooser"));
        server.dispatch(p, "/prefix");
        server.click(p, 11, ClickType.RIGHT);
        assertNull(yaml("TrChat/prefixes.yml", "Chooser"));
        server.dispatch(p, "/prefix");
        assertEquals(List.of(frame("One")), heads(p));
        server.click(p, 10, ClickType.LEFT);
        server.dispatch(p, "/prefix");
        // Slot 49 clears the prefix and closes the menu.
        server.click(p, 49, ClickType.LEFT);
        assertNull(p.getOpenInventory());
        assertNull(yaml("TrChat/prefixes.yml", "Chooser"));
        assertTrue(p.getMessages().containsAll(List.of(msg("msg.success-set", "%titul%", frame("One")), msg("msg.success-remove", "%titul%", frame("Two")))));
    }

    @Test
    void removingMiddleTitulKeepsTheOthersInOrder() throws Exception {
        Player p = new Player("Remover");
        give("Remover", "One", "Two", "Three");
        server.dispatch(p, "/prefix");
        // A right click on slot 11 deletes Two. Later tituls move up, and Four is added at the
        // end.
        server.click(p, 11, ClickType.RIGHT);
        give("Remover", "Four");
        server.dispatch(p, "/prefix");
        assertEquals(List.of(frame("One"), frame("Three"), frame("Four")), heads(p));
        // With nine tituls, the ninth, J, is expected in slot 19.
        give("Remover", "E", "F", "G", "H", "I", "J");
        server.dispatch(p, "/prefix");
        assertEquals(frame("J"), p.getOpenInventory().getItem(19).getItemMeta().getDisplayName());
    }
}
