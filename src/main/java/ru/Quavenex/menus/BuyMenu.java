/*
 * Builds a 54-slot chest inventory held by this BuyMenu, titled from the config key "buyMenu",
 * with one paper item in slot 22 for confirming the purchase of a title. The item's name is the
 * title text, its lore comes from "yes-lore" with price placeholders filled in, and the price is
 * written into the item's persistent data. A fresh inventory is built on every getInventory call.
 */
package ru.Quavenex.menus;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.jetbrains.annotations.NotNull;

import ru.Quavenex.Main;

public class BuyMenu implements InventoryHolder {

    private final int price;
    private final Main main;
    private final String titul;
    /**
     * Only fills the %price_color% placeholder and is not stored on the item, unlike price.
     */
    private final int colorprice;

    public BuyMenu(int price, Main main, String titul, int colorprice){
        this.price = price;
        this.main = main;
        this.titul = titul;
        this.colorprice = colorprice;
    }

    @Override
    public @NotNull Inventory getInventory() {
        // Each call builds a new inventory with this object as holder.
        return create();
    }

    private Inventory create(){
        Inventory inv = Bukkit.createInventory(this, 54, ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("buyMenu")));
        setInv(inv);
        return inv;
    }

    private void setInv(Inventory inv) {
        // Slot 22 is the third row, fifth column (2 * 9 + 4).
        inv.setItem(22, yes());
    }

    private ItemStack yes(){
        ItemStack it = new ItemStack(Material.PAPER);
        ItemMeta ie = it.getItemMeta();
        List<String> lore = new ArrayList<String>();
        ie.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.titul));
        PersistentDataContainer pe = ie.getPersistentDataContainer();
        // The price is kept under the "trtituls" key so code reading the clicked item can get the
        // amount back with the same key and type.
        pe.set(NamespacedKey.minecraft("trtituls"), PersistentDataType.INTEGER, price);
        for (String s : main.getConfig().getStringList("yes-lore")) {
            // Placeholders are replaced before & codes are translated, so "&7Cost: %price%" with
            // price 100 becomes a grey "Cost: 100".
            lore.add(ChatColor.translateAlternateColorCodes('&', s.replace("%price%", Integer.toString(this.price)).replace("%price_color%", Integer.toString(this.colorprice))));
        }
        ie.setLore(lore);
        ie.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        it.setItemMeta(ie);
        return it;
    }
}
