// Stand-in for Bukkit's Player: prints what the player sees and hears and keeps it for tests.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender, HumanEntity {

    private final String name;
    private final List<String> messages = new ArrayList<>();
    private Inventory openInventory;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Hashes the bare name, unlike offline-mode Bukkit, which hashes "OfflinePlayer:" plus it.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public Location getLocation() {
        return new Location();
    }

    public List<String> getMessages() {
        return messages;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    /**
     * Shows as a message here; Bukkit sends no chat line.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound " + sound);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        sendMessage("opens " + inventory);
    }

    public void closeInventory() {
        openInventory = null;
        sendMessage("closes the inventory");
    }
}
