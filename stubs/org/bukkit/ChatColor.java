// Stand-in for Bukkit's ChatColor: Minecraft's colour and format codes.
package org.bukkit;

public enum ChatColor {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE,
    MAGIC, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

    private static final String CODES = "0123456789abcdefklmnor";

    public static ChatColor getByChar(char code) {
        int index = CODES.indexOf(code);
        return index < 0 ? null : values()[index];
    }

    public boolean isFormat() {
        return this.compareTo(MAGIC) >= 0 && this != RESET;
    }

    public static String stripColor(String s) {
        return s == null ? null : s.replaceAll("(?i)§[0-9a-fk-or]", "");
    }

    /**
     * A null string throws NullPointerException here; Bukkit rejects it with
     * IllegalArgumentException.
     */
    public static String translateAlternateColorCodes(char alt, String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == alt && getByChar(Character.toLowerCase(chars[i + 1])) != null) {
                chars[i] = '§';
                chars[++i] = Character.toLowerCase(chars[i]);
            }
        }
        return new String(chars);
    }

    @Override
    public String toString() {
        return "§" + CODES.charAt(ordinal());
    }
}
