// Stand-in for Bukkit's HumanEntity: someone who can click in an inventory.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity {

    void openInventory(Inventory inventory);

    void closeInventory();
}
