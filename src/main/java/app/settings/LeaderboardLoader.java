/*
 * Looks up one leaderboard id from the board settings, requests that board's intent from the
 * leaderboards client, and on success hands the intent to an ActivityResultHandler on the main
 * thread. The five fields are fixed at construction, so an instance always opens the same board.
 */
package app.settings;

import game.PlayGamesServicesHandler;

import api.ApiClient;

import apicalls.ApiCallBuilder;

import callbacks.SuccessCallback;

import calls.LeaderboardIntentCall;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.tasks.TaskExecutors;

import games.GamesClient;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.Executor;

import kotlin.Unit;

import tasks.SuccessEntry;
import tasks.Task;

/**
 * Opens the leaderboard of one board, chosen by its colors, columns, rows and unique colours, using
 * the same leaderboards client as the all-leaderboards view.
 */
public final class LeaderboardLoader extends Lambda implements Function0 {
   public final PlayGamesServicesHandler gameServices;
   public final int colors;
   public final int columns;
   public final int rows;
   public final boolean uniqueColors;

   public LeaderboardLoader(PlayGamesServicesHandler gameServices, int colors, int columns, int rows, boolean uniqueColors) {
      super(0);
      this.gameServices = gameServices;
      this.colors = colors;
      this.columns = columns;
      this.rows = rows;
      this.uniqueColors = uniqueColors;
   }

   @Override
   public final Object invoke() {
      int rows = this.rows;
      boolean uniqueColors = this.uniqueColors;
      PlayGamesServicesHandler gameServices = this.gameServices;
      // The id is computed before the client check, so this lookup runs even when no client
      // exists.
      String leaderboardId = gameServices.leaderboardId(this.colors, this.columns, rows, uniqueColors);
      ApiClient client = gameServices.leaderboardsClient;
      if (client != null) {
         ApiCallBuilder builder = ApiCallBuilder.create();
         builder.call = new LeaderboardIntentCall(leaderboardId, 2, false);
         builder.methodKey = 6631;
         Task task = client.execute(0, builder.build());
         // Without a task no listener is attached, and invoke still returns Unit.
         if (task != null) {
            // Handler kind 1 uses request code 9003, which the all-leaderboards and achievements
            // paths do not use.
            ActivityResultHandler handler = new ActivityResultHandler(gameServices, 1);
            SuccessCallback callback = new SuccessCallback(2, handler);
            Executor executor = TaskExecutors.MAIN_THREAD;
            SuccessEntry entry = new SuccessEntry(executor, callback);
            // Queued first so that flushListeners includes this entry.
            task.listenerQueue.add(entry);
            task.flushListeners();
         }
      }

      return Unit.INSTANCE;
   }
}
