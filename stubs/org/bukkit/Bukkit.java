// Stand-in for Bukkit's static server access: the server logger and new inventories.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    /**
     * No multiple-of-9 size check here, unlike Bukkit.
     */
    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, size, title);
    }
}
