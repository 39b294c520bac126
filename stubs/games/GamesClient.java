// Stands in for play-services-games' achievements and leaderboards clients (Play Games is not
// rebuilt): a client of a signed-in account that records the achievements it unlocks (in the
// app's SharedPreferences, one file per account) and reports them back.
package games;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import api.ApiClient;
import config.GamesConfig;
import status.StatusItem;
import status.StatusList;
import tasks.Task;

public final class GamesClient extends ApiClient {
    public GamesClient(Context context, GamesConfig config) {
        super(context, config);
    }

    private SharedPreferences unlocked() {
        return context.getSharedPreferences("games." + ((GamesConfig) options).account.getEmail(), Context.MODE_PRIVATE);
    }

    public void unlock(String achievementId) {
        unlocked().edit().putBoolean(achievementId, true).apply();
    }

    /** A task with the status list of the achievements asked for, each active when unlocked. */
    public Task load(String... achievementIds) {
        return execute(0, client -> {
            ArrayList<StatusItem> items = new ArrayList<>();
            for (String id : achievementIds) {
                items.add(new StatusItem(id, unlocked().getBoolean(id, false)));
            }
            return new StatusList(items);
        });
    }
}
