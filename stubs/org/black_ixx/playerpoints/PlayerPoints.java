// Stand-in for the PlayerPoints plugin: the one instance that hands out its API.
package org.black_ixx.playerpoints;

public class PlayerPoints {

    private static final PlayerPoints INSTANCE = new PlayerPoints();
    private final PlayerPointsAPI api = new PlayerPointsAPI();

    public static PlayerPoints getInstance() {
        return INSTANCE;
    }

    public PlayerPointsAPI getAPI() {
        return api;
    }
}
