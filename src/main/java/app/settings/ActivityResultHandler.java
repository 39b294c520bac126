package app.settings;

import android.content.Intent;

import androidx.appcompat.widget.L1_2;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Starts the received intent for a result. Kind 0 uses 9005 (achievements), 1 uses 9003 (a single
 * leaderboard), and any other value uses 9004 (all leaderboards). The codes must stay distinct.
 */
public final class ActivityResultHandler extends Lambda implements Function1 {
   public final int kind;
   public final L1_2 gameServices;

   public ActivityResultHandler(L1_2 gameServices, int kind) {
      // Arity 1 matches Function1.
      super(1);
      this.kind = kind;
      this.gameServices = gameServices;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      L1_2 gameServices = this.gameServices;
      switch (kind) {
         case 0:
            ((FragmentActivity)gameServices.a).startActivityForResult((Intent)value, 9005, null);
            return Unit.INSTANCE;
         case 1:
            ((FragmentActivity)gameServices.a).startActivityForResult((Intent)value, 9003, null);
            return Unit.INSTANCE;
         default:
            ((FragmentActivity)gameServices.a).startActivityForResult((Intent)value, 9004, null);
            return Unit.INSTANCE;
      }
   }
}
