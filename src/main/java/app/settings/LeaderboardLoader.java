package app.settings;

import androidx.appcompat.widget.L1_2;

import api.ApiClient;

import apicalls.ApiCallBuilder;

import callbacks.SuccessCallback;

import calls.LeaderboardIntentCall;

import executors.MainThreadExecutor;

import kotlin.jvm.functions.Function0;

import games.GamesClient;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import listeners.ListenerQueue;

import tasks.DefaultExecutors;
import tasks.SuccessEntry;
import tasks.Task;

/**
 * Opens one leaderboard chosen by colors, positions, time span and collection flag, using the same
 * client e as the all-leaderboards view.
 */
public final class LeaderboardLoader extends Lambda implements Function0 {
   public final L1_2 gameServices;
   public final int colors;
   public final int positions;
   public final int timeSpan;
   public final boolean collection;

   public LeaderboardLoader(L1_2 gameServices, int colors, int positions, int timeSpan, boolean collection) {
      super(0);
      this.gameServices = gameServices;
      this.colors = colors;
      this.positions = positions;
      this.timeSpan = timeSpan;
      this.collection = collection;
   }

   @Override
   public final Object invoke() {
      int timeSpan = this.timeSpan;
      boolean collection = this.collection;
      L1_2 gameServices = this.gameServices;
      // The ID is resolved before the client check, so it is computed even when no client exists
      // yet.
      String leaderboardId = gameServices.b(this.colors, this.positions, timeSpan, collection);
      ApiClient client = (GamesClient)gameServices.e;
      // Without a client, nothing happens and Unit is returned.
      if (client != null) {
         ApiCallBuilder builder = ApiCallBuilder.create();
         builder.call = new LeaderboardIntentCall(leaderboardId, 2, false);
         builder.methodKey = 6631;
         Task task = client.execute(0, builder.build());
         if (task != null) {
            // Kind 1 routes the result under request code 9003.
            ActivityResultHandler handler = new ActivityResultHandler(gameServices, 1);
            SuccessCallback callback = new SuccessCallback(2, handler);
            // The callback is delivered on the main thread because it starts an activity.
            MainThreadExecutor executor = DefaultExecutors.mainThread;
            SuccessEntry entry = new SuccessEntry(executor, callback);
            ((ListenerQueue)task.d).add(entry);
            task.i();
         }
      }

      return Unit.INSTANCE;
   }
}
