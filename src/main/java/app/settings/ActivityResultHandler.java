/*
 * Starts the intent handed in by a finished games task on the handler's activity for a result,
 * choosing the request code by kind: 0 gives 9005, 1 gives 9003 and every other value 9004.
 */
package app.settings;

import android.content.Intent;

import game.PlayGamesServicesHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ActivityResultHandler extends Lambda implements Function1 {
   public final int kind;
   public final PlayGamesServicesHandler gameServices;

   public ActivityResultHandler(PlayGamesServicesHandler gameServices, int kind) {
      // Arity 1: invoke takes one argument.
      super(1);
      this.kind = kind;
      this.gameServices = gameServices;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      PlayGamesServicesHandler gameServices = this.gameServices;
      switch (kind) {
         case 0:
            // The value must be an Intent, or the cast throws ClassCastException.
            gameServices.activity.startActivityForResult((Intent)value, 9005, null);
            return Unit.INSTANCE;
         case 1:
            gameServices.activity.startActivityForResult((Intent)value, 9003, null);
            return Unit.INSTANCE;
         default:
            gameServices.activity.startActivityForResult((Intent)value, 9004, null);
            return Unit.INSTANCE;
      }
   }
}
