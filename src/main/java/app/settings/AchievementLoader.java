package app.settings;

import androidx.appcompat.widget.L1_2;

import api.ApiClient;

import apicalls.ApiCallBuilder;

import callbacks.SuccessCallback;

import executors.MainThreadExecutor;

import kotlin.jvm.functions.Function0;

import games.GamesCalls;
import games.GamesClient;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import listeners.ListenerQueue;

import tasks.DefaultExecutors;
import tasks.SuccessEntry;
import tasks.Task;

/**
 * Kind 0 opens achievements through client d_2, and any other kind opens the list of all
 * leaderboards through client e.
 */
public final class AchievementLoader extends Lambda implements Function0 {
   public final int kind;
   public final L1_2 gameServices;

   public AchievementLoader(L1_2 gameServices, int kind) {
      super(0);
      this.kind = kind;
      this.gameServices = gameServices;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            L1_2 gameServices = this.gameServices;
            ApiClient client = (GamesClient)gameServices.d_2;
            // The client stays null until sign-in has built it, and then nothing is shown.
            if (client != null) {
               ApiCallBuilder builder = ApiCallBuilder.create();
               builder.call = GamesCalls.achievements;
               builder.methodKey = 6601;
               Task task = client.execute(0, builder.build());
               // When execute returns null, no activity starts, and Unit is still returned.
               if (task != null) {
                  ActivityResultHandler handler = new ActivityResultHandler(gameServices, 0);
                  SuccessCallback callback = new SuccessCallback(3, handler);
                  // The callback runs on the main thread because it starts an activity.
                  MainThreadExecutor executor = DefaultExecutors.mainThread;
                  SuccessEntry entry = new SuccessEntry(executor, callback);
                  ((ListenerQueue)task.d).add(entry);
                  task.i();
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            L1_2 gameServices = this.gameServices;
            ApiClient client = (GamesClient)gameServices.e;
            if (client != null) {
               ApiCallBuilder builder = ApiCallBuilder.create();
               builder.call = GamesCalls.allLeaderboards;
               builder.methodKey = 6630;
               Task task = client.execute(0, builder.build());
               if (task != null) {
                  ActivityResultHandler handler = new ActivityResultHandler(gameServices, 2);
                  SuccessCallback callback = new SuccessCallback(4, handler);
                  MainThreadExecutor executor = DefaultExecutors.mainThread;
                  SuccessEntry entry = new SuccessEntry(executor, callback);
                  ((ListenerQueue)task.d).add(entry);
                  task.i();
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
