/*
 * Handles the player title command: with no arguments or "menu" it opens the owned-titles menu,
 * and with "buy <text>" it checks the text, prices it and opens a purchase confirmation menu.
 * Checks run in order: allowed characters, visible length against max.length, owned count against
 * max.count, then the PlayerPoints balance against the price. Each failure sends its configured
 * message and returns false, which makes Bukkit also show the command usage. Pricing adds per-unit
 * config rates for visible length, colour codes and format codes to a fixed base. Points are only
 * looked up here; the charge happens when the purchase menu is clicked.
 */
package ru.Quavenex.commands;

import java.util.List;

import org.black_ixx.playerpoints.PlayerPoints;
import org.black_ixx.playerpoints.PlayerPointsAPI;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.Quavenex.Main;
import ru.Quavenex.db.YamlDataBase;
import ru.Quavenex.menus.BuyMenu;
import ru.Quavenex.menus.TitulMenu;

public class PlayerTitulCommand implements TabExecutor {

    private final Main main;
    /**
     * Fetched once when the executor is built and reused for every balance check.
     */
    private final PlayerPointsAPI api = PlayerPoints.getInstance().getAPI();

    public PlayerTitulCommand(Main main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        YamlDataBase db = main.getDb();

        if (sender instanceof Player p) {

            FileConfiguration cfg = main.getConfig();

            if (args.length == 2 && args[0].equals("buy")) {
                String prefix = args[1];

                if (primed(prefix)) {

                    // Length counts only visible characters, because & codes are translated and
                    // then stripped, so "&cHi" has length 2.
                    if (ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', prefix)).length() <= cfg.getInt("max.length")) {

                        // Buying is refused once the player owns max.count titles; a player with
                        // no stored titles counts as zero.
                        if (db.getTitulsCount(p.getName()) < cfg.getInt("max.count")) {

                            // Full price, e.g. "&cHi" with price.char 10, price.color 5 and no
                            // format codes gives 20 + 5 + 0 + 999 = 1024.
                            int price = calculate(prefix, cfg.getDouble("price.char"), cfg.getDouble("price.color"), cfg.getDouble("price.bald"));
                            // Same formula with the character rate set to zero, so "&cHi" gives 5
                            // + 999 = 1004; subtracting 999 below leaves only the cost of the
                            // codes.
                            int colorprice = calculate(prefix, 0.0, cfg.getDouble("price.color"), cfg.getDouble("price.bald"));

                            if (api.look(p.getUniqueId()) >= price) {

                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("msg.price").replace("%price%", Integer.toString(price))));

                                // The prefix is wrapped in dark-gray brackets followed by gray, so
                                // "Hi" becomes "&8[&fHi&8]&7 ". A white code is inserted only when
                                // the text has no & of its own.
                                p.openInventory(
                                        new BuyMenu(price, main, prefix.contains("&") ?
                                                "&8[" + prefix + "&8]&7 " : "&8[&f" + prefix + "&8]&7 ", colorprice - 999).getInventory()
                                );
                                return true;
                            }
                            // The price message is still sent when points are short, so the player
                            // learns the cost.
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("msg.price").replace("%price%", Integer.toString(price))));
                            return false;
                        } p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("msg.max-count").replace("%max%", Integer.toString(cfg.getInt("max.count")))));
                        return false;
                    } p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("msg.max-length").replace("%max%", Integer.toString(cfg.getInt("max.length")))));
                    return false;
                } p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("msg.isnt-primed")));
                return false;
            }

            // The bare command behaves the same as "menu".
            if ((args.length == 1 && args[0].equals("menu")) || args.length == 0) {
                p.openInventory(new TitulMenu(main, p, db).getInventory());
                return true;
            }

            p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("msg.incorrect")));
            return false;
        }

        Bukkit.getLogger().warning("Вы не игрок!");
        return false;
    }

    // Every price includes a fixed base of 999
    private int calculate(String s, double charmulti, double colormulti, double formatmulti) {
        // Each of the three sums is truncated to int on its own before adding, so fractional rates
        // can lose just under 1 per sum.
        int stringsum = (int) (ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', s)).length() * charmulti);

        int colorsum = (int) (getColorCodes(s) * colormulti);

        int formatsum = (int) (getFormats(s) * formatmulti);

        return stringsum + colorsum + formatsum + 999;
    }

    /**
     * Accepts only non-empty text made of Latin letters, Cyrillic letters in the А..я range,
     * digits and &. Any other character, such as a space or a bracket, rejects the whole prefix.
     */
    private boolean primed(String s) {
        if (s == null || s.isEmpty()) return false;

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            boolean isAllowed = (c >= 'A' && c <= 'Z') ||
                    (c >= 'a' && c <= 'z') ||
                    (c >= 'А' && c <= 'я') ||
                    (c >= '0' && c <= '9') ||
                    c == '&';

            if (!isAllowed) return false;
        }
        return true;
    }

    /**
     * Counts & or § pairs whose next character is a ChatColor format code. The extra i++ consumes
     * that code character, so "&l&cA" counts 1, and a trailing & is never examined as a pair
     * start.
     */
    private int getFormats(String s) {
        int count = 0;
        char[] chars = s.toCharArray();

        for (int i = 0; i < chars.length - 1; i++) {
            char current = chars[i];
            char next = chars[i + 1];

            ChatColor format = ChatColor.getByChar(next);

            if ((current == '&' || current == '§') && format != null && format.isFormat()) {
                count++;
                i++;
            }
        }
        return count;
    }

    /**
     * Counts & or § pairs followed by any ChatColor code character except l, skipping each pair,
     * so "&c&lA" counts 1 here.
     */
    private int getColorCodes(String s) {
        int count = 0;
        char[] chars = s.toCharArray();

        for (int i = 0; i < chars.length - 1; i++) {
            char current = chars[i];
            char next = chars[i + 1];

            if ((current == '&' || current == '§') && ChatColor.getByChar(next) != null && next != 'l') {
                count++;
                i++;
            }
        }

        return count;
    }

    @Nullable
    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Only the subcommand word is suggested; the buy text is free-form, so later arguments get
        // no suggestions.
        if (args.length == 1) return List.of("buy", "menu");
        return List.of();
    }
}
