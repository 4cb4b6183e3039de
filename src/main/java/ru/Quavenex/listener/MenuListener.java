/*
 * Handles clicks in the plugin's two menus, told apart by the clicked inventory's holder type, and
 * cancels every such click so items cannot be taken. In the title menu a player head stands for an
 * owned title. Left click applies its display name as the chat prefix, right click deletes it from
 * the title store and clears the chat prefix, and a barrier only clears the prefix. In the
 * purchase menu the paper item carries its price in persistent data. Clicking it charges
 * PlayerPoints, and only if that succeeds is the paper's display name stored as a new title.
 */
package ru.Quavenex.listener;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

import ru.Quavenex.Main;
import ru.Quavenex.chat.TrChat;
import ru.Quavenex.chat.database.YamlDataBaseService;
import ru.Quavenex.db.YamlDataBase;
import ru.Quavenex.menus.BuyMenu;
import ru.Quavenex.menus.TitulMenu;

public class MenuListener implements Listener {

    private final Main main;
    private final YamlDataBase db;

    PlayerPoints playerPoints = PlayerPoints.getInstance();

    /**
     * Resolved once when the listener is created; all chat prefix changes go through this service.
     */
    private final YamlDataBaseService chatDb = TrChat.getInstance(0).getDb(0);

    public MenuListener(Main main, YamlDataBase db) {
        this.main = main;
        this.db = db;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Clicks in inventories without a holder, or outside any inventory, are ignored.
        if (e.getWhoClicked() instanceof Player p && e.getClickedInventory() != null && e.getClickedInventory().getHolder() != null) {

            if (e.getClickedInventory().getHolder() instanceof TitulMenu) {

                e.setCancelled(true);

                ItemStack it = e.getCurrentItem();

                if (it != null) {

                    ItemMeta ie = it.getItemMeta();

                    if (ie != null && ie.hasDisplayName()) {
                        if (it.getType() == Material.PLAYER_HEAD) {
                            // The head's display name is the title text itself. It is used both as
                            // the chat prefix and as the value matched when removing from the
                            // store.
                            String titul = ie.getDisplayName();

                            if (e.getClick() == ClickType.LEFT) {
                                p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("msg.success-set").replace("%titul%", titul)));
                                chatDb.setPrefix(p.getName(), titul, 0);

                            } else if (e.getClick() == ClickType.RIGHT) {
                                db.removeTitul(p.getName(), titul);
                                chatDb.removePrefix(p.getName(), 0);
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("msg.success-remove").replace("%titul%", titul)));
                            }

                            // Any other click type on a head does nothing except close the menu.
                            p.closeInventory();
                        } else if (it.getType() == Material.BARRIER) {
                            chatDb.removePrefix(p.getName(), 0);
                            p.closeInventory();
                        }
                    }
                }
            } else if (e.getClickedInventory().getHolder() instanceof BuyMenu) {
                e.setCancelled(true);
                ItemStack it = e.getCurrentItem();

                if (it != null) {

                    if (it.getType() == Material.PAPER) {

                        ItemMeta ie = it.getItemMeta();

                        if (ie != null) {
                            String prefix = ie.getDisplayName();

                            PersistentDataContainer pe = ie.getPersistentDataContainer();

                            // The price is read from the item's data under minecraft:trtituls
                            // rather than recomputed, and a paper without that value is ignored.
                            Integer price = pe.get(NamespacedKey.minecraft("trtituls"), PersistentDataType.INTEGER);

                            if (price != null) {
                                // When take returns false, the menu closes and no title is added.
                                if (!playerPoints.getAPI().take(p.getUniqueId(), price)) {
                                    p.closeInventory();
                                    return;
                                }

                                p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);

                                // This is the same store held in db, since Main passes its own
                                // instance to the listener.
                                main.getDb().addTitul(p.getName(), prefix);

                                p.sendMessage(
                                        ChatColor.translateAlternateColorCodes('&',
                                                main.getConfig().getString("msg.success-buy").replace("%titul%", prefix)
                                        )
                                );

                                p.closeInventory();
                            }

                        }
                    } else {
                        // Any item other than paper acts as a cancel button.
                        p.closeInventory();
                        p.playSound(p.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                    }
                }
            }
        }
    }
}
