// Stand-in for the TrChat plugin: hands out its prefix database.
package ru.Quavenex.chat;

import ru.Quavenex.chat.database.YamlDataBaseService;

public class TrChat {

    private static final TrChat INSTANCE = new TrChat();
    private final YamlDataBaseService db = new YamlDataBaseService();

    public static TrChat getInstance(int id) {
        return INSTANCE;
    }

    public YamlDataBaseService getDb(int id) {
        return db;
    }
}
