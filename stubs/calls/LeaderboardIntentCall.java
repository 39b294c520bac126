// Stands in for play-services-games' call for one leaderboard's Intent (Play Games is not rebuilt).
package calls;

import android.content.Intent;

import java.util.function.Function;

import api.ApiClient;

public final class LeaderboardIntentCall implements Function<ApiClient, Object> {
    private final String leaderboardId;
    private final int timeSpan;
    private final boolean collection;

    public LeaderboardIntentCall(String leaderboardId, int timeSpan, boolean collection) {
        this.leaderboardId = leaderboardId;
        this.timeSpan = timeSpan;
        this.collection = collection;
    }

    /** The Intent that shows the leaderboard. */
    @Override
    public Object apply(ApiClient client) {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId)
                .putExtra("com.google.android.gms.games.LEADERBOARD_TIME_SPAN", timeSpan)
                .putExtra("com.google.android.gms.games.LEADERBOARD_COLLECTION", collection);
    }
}
