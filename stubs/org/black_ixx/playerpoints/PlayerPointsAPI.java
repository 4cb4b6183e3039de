// Stand-in for PlayerPoints' API: each player's balance of points, starting at 0.
package org.black_ixx.playerpoints;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerPointsAPI {

    /**
     * Held only in memory, unlike PlayerPoints, which stores balances persistently.
     */
    private final Map<UUID, Integer> balances = new HashMap<>();

    public int look(UUID player) {
        return balances.getOrDefault(player, 0);
    }

    public void give(UUID player, int amount) {
        balances.merge(player, amount, Integer::sum);
    }

    public boolean take(UUID player, int amount) {
        if (look(player) < amount) return false;
        balances.merge(player, -amount, Integer::sum);
        return true;
    }
}
