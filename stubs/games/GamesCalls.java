// Stands in for play-services-games' calls for the achievements and leaderboards Intents (Play Games
// is not rebuilt).
package games;

import android.content.Intent;

import java.util.function.Function;

import api.ApiClient;

public final class GamesCalls {
    private GamesCalls() {
    }

    /** The Intent that shows the achievements. */
    public static final Function<ApiClient, Object> achievements =
            client -> new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    /** The Intent that shows every leaderboard. */
    public static final Function<ApiClient, Object> allLeaderboards =
            client -> new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
}
