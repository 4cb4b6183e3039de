/*
 * Builds a player's title-selection menu: a 54-slot chest titled from the config key "mainMenu",
 * with one player head per stored title, an info item in slot 4 and a barrier item in slot 49 for
 * clearing the prefix. Title count and texts are read from YamlDataBase by the player's name,
 * using 1-based indices. The inventory is rebuilt on every getInventory call, so it reflects the
 * database at the time of opening.
 */
package ru.Quavenex.menus;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

import ru.Quavenex.Main;
import ru.Quavenex.db.YamlDataBase;

public class TitulMenu implements InventoryHolder {
    /**
     * 29 slots filled in array order, so a player with more than 29 titles sees only the first 29.
     */
    int[] titulSlots = {10,11,12,13,14,15,16,17,19,20,21,22,23,24,25,27,28,29,30,31,32,33,35,36,37,38,40,41,42};

    private final Main main;
    private final Player p;
    private final YamlDataBase db;
    public TitulMenu(Main main, Player p, YamlDataBase db){
        this.main = main;
        this.p = p;
        this.db = db;
    }
    @Override
    public @NotNull Inventory getInventory() {
        return create();
    }

    private Inventory create(){
        Inventory inv = Bukkit.createInventory(this, 54, ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("mainMenu")));
        int titulsCount = db.getTitulsCount(p.getName());
        int titulIndex = 0;
        for (int slot : titulSlots) {
            // Incrementing before the check makes indices 1-based: with 3 titles, slots 10, 11 and
            // 12 get titles 1, 2 and 3 and the remaining slots stay empty.
            titulIndex++;
            if (titulIndex <= titulsCount) {
                inv.setItem(slot, titulitem(p.getName(), titulIndex));
            }
        }
        inv.setItem(4, info());
        inv.setItem(49, remove());
        return inv;
    }


    private ItemStack titulitem(String nick, int num){
        ItemStack it = new ItemStack(Material.PLAYER_HEAD);
        ItemMeta ie = it.getItemMeta();
        // The stored title text is used as the name as-is, with no & translation, unlike the other
        // names in this menu.
        ie.setDisplayName(db.getTitul(nick, num));
        List<String> lore = new ArrayList<String>();
        for (String s : main.getConfig().getStringList("titul-lore")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', s));
        }
        ie.setLore(lore);
        it.setItemMeta(ie);
        return it;
    }

    private ItemStack remove(){
        ItemStack it = new ItemStack(Material.BARRIER);
        ItemMeta ie = it.getItemMeta();
        ie.setDisplayName(ChatColor.RED + "Очистить префикс");
        List<String> lore = new ArrayList<String>();
        lore.add(" ");
        ie.setLore(lore);
        it.setItemMeta(ie);
        return it;
    }

    private ItemStack info(){
        ItemStack it = new ItemStack(Material.STRUCTURE_VOID);
        ItemMeta ie = it.getItemMeta();
        ie.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6&lКастомные Префиксы"));
        List<String> lore = new ArrayList<String>();
        for (String s : main.getConfig().getStringList("info-lore")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', s));
        }
        ie.setLore(lore);
        ie.setCustomModelData(10001);
        it.setItemMeta(ie);
        return it;
    }

}
