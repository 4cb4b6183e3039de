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

    private void show(String line) {
        messages.add(line);
        System.out.println("[" + name + "] " + line);
    }

    @Override
    public void sendMessage(String message) {
        show(message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("sound " + sound);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        show("opens " + inventory);
    }

    public void closeInventory() {
        openInventory = null;
        show("closes the inventory");
    }
}
