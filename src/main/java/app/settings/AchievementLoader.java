/*
 * Runs a games API call through one of the handler's two clients and, once the task succeeds,
 * passes its result to an ActivityResultHandler on the main thread. Both branches build the call
 * the same way and differ only in client, call, method key and the two kind numbers. When the
 * chosen client is still null, as it is until sign-in stores one, nothing is requested and Unit is
 * still returned.
 */
package app.settings;

import game.PlayGamesServicesHandler;

import api.ApiClient;

import apicalls.ApiCallBuilder;

import callbacks.SuccessCallback;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.tasks.TaskExecutors;

import games.GamesCalls;
import games.GamesClient;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.Executor;

import kotlin.Unit;

import tasks.SuccessEntry;
import tasks.Task;

/**
 * Kind 0 opens achievements through the achievements client, and any other kind opens the list of
 * all leaderboards through the leaderboards client.
 */
public final class AchievementLoader extends Lambda implements Function0 {
   public final int kind;
   public final PlayGamesServicesHandler gameServices;

   public AchievementLoader(PlayGamesServicesHandler gameServices, int kind) {
      // Arity 0 matches Function0: invoke takes no arguments.
      super(0);
      this.kind = kind;
      this.gameServices = gameServices;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            PlayGamesServicesHandler gameServices = this.gameServices;
            ApiClient client = gameServices.achievementsClient;
            if (client != null) {
               ApiCallBuilder builder = ApiCallBuilder.create();
               builder.call = GamesCalls.achievements;
               builder.methodKey = 6601;
               // A null task leaves nothing to listen to, so no callback is attached.
               Task task = client.execute(0, builder.build());
               if (task != null) {
                  // Handler kind 0 starts the delivered intent with request code 9005.
                  ActivityResultHandler handler = new ActivityResultHandler(gameServices, 0);
                  SuccessCallback callback = new SuccessCallback(3, handler);
                  Executor executor = TaskExecutors.MAIN_THREAD;
                  SuccessEntry entry = new SuccessEntry(executor, callback);
                  // The entry is queued before flushListeners runs, so the flush includes it.
                  task.listenerQueue.add(entry);
                  task.flushListeners();
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            PlayGamesServicesHandler gameServices = this.gameServices;
            ApiClient client = gameServices.leaderboardsClient;
            if (client != null) {
               ApiCallBuilder builder = ApiCallBuilder.create();
               builder.call = GamesCalls.allLeaderboards;
               builder.methodKey = 6630;
               Task task = client.execute(0, builder.build());
               if (task != null) {
                  // Kind 2 falls to the handler's default branch, request code 9004, separate from
                  // the 9005 used above.
                  ActivityResultHandler handler = new ActivityResultHandler(gameServices, 2);
                  SuccessCallback callback = new SuccessCallback(4, handler);
                  Executor executor = TaskExecutors.MAIN_THREAD;
                  SuccessEntry entry = new SuccessEntry(executor, callback);
                  task.listenerQueue.add(entry);
                  task.flushListeners();
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
