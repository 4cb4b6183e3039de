// Stand-in for Bukkit's NamespacedKey.
package org.bukkit;

/**
 * Accepts any strings; Bukkit's NamespacedKey rejects invalid characters.
 */
public record NamespacedKey(String namespace, String key) {

    public static NamespacedKey minecraft(String key) {
        return new NamespacedKey("minecraft", key);
    }
}
