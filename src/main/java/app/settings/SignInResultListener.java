package app.settings;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.L1_2;
import androidx.fragment.app.FragmentActivity;

import api.ClientOptions;

import auth.SignInIntents;

import checks.Checks;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import config.GamesConfig;

import dk.calrinix.mastermind.MainActivity;

import game.PlayGamesServicesListener;

import games.GamesClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

import signin.GoogleSignInClient;

import status.StatusItem;
import status.StatusList;

import tasks.OnCompleteListener;
import tasks.Task;

/**
 * One listener serves three tasks, chosen by kind. 0 shows the victory toast from a status list,
 * and 1 completes or starts sign-in. Any other value turns the sign-in preference off and shows a
 * message, whatever the task outcome.
 */
public final class SignInResultListener implements OnCompleteListener {
   public final int kind;
   public final L1_2 gameServices;

   public SignInResultListener(L1_2 gameServices, int kind) {
      this.kind = kind;
      this.gameServices = gameServices;
   }

   @Override
   public final void onComplete(Task task) {
      String message;
      L1_2 gameServices = this.gameServices;
      switch (this.kind) {
         case 0:
            PlayGamesServicesListener listener = (PlayGamesServicesListener)gameServices.f;
            // The status list must hold at least three items, and index 2 is checked first. When
            // none is active, no toast shows.
            if (task.d()) {
               // The highest marked entry wins
               if (((StatusItem)((StatusList)task.c()).items.get(2)).active) {
                  ((MainActivity)listener).showVictoryToast(2);
               } else if (((StatusItem)((StatusList)task.c()).items.get(1)).active) {
                  ((MainActivity)listener).showVictoryToast(1);
               } else if (((StatusItem)((StatusList)task.c()).items.get(0)).active) {
                  ((MainActivity)listener).showVictoryToast(0);
               }
            }
            break;
         case 1:
            FragmentActivity activity = (FragmentActivity)gameServices.a;
            if (task.d()) {
               Object result = task.c();
               Intrinsics.checkNotNull(result);
               GoogleSignInAccount account = (GoogleSignInAccount)result;
               // The account is stored before either client is built, and both clients e and d_2
               // come from that same account.
               gameServices.c = account;
               gameServices.e = new GamesClient(activity, GamesConfig.forAccount(account));
               GoogleSignInAccount signedInAccount = (GoogleSignInAccount)gameServices.c;
               Intrinsics.checkNotNull(signedInAccount);
               gameServices.d_2 = new GamesClient(activity, GamesConfig.forAccount(signedInAccount));
               message = activity.getString(2131820760);
               gameServices.e(message);
            } else {
               // Not signed in yet: build the sign-in options and start the interactive sign-in
               GoogleSignInOptions defaultOptions = GoogleSignInOptions.l;
               new HashSet<>();
               new HashMap<>();
               Checks.requireNotNull(defaultOptions);
               // The scopes are copied into a new set, so adding and removing below leaves the
               // shared default options unchanged.
               HashSet scopes = new HashSet<>(defaultOptions.b);
               boolean serverAuthCodeRequested = defaultOptions.e;
               boolean forceCodeForRefreshToken = defaultOptions.f;
               boolean idTokenRequested = defaultOptions.d;
               String serverClientId = defaultOptions.g;
               Account signInAccount = defaultOptions.c;
               String hostedDomain = defaultOptions.h;
               HashMap extensions = GoogleSignInOptions.g(defaultOptions.i);
               String logSessionId = defaultOptions.j;
               scopes.add(GoogleSignInOptions.m);
               // Scope o is dropped whenever p is present, so the two are never requested
               // together.
               if (scopes.contains(GoogleSignInOptions.p)) {
                  Scope scope = GoogleSignInOptions.o;
                  if (scopes.contains(scope)) {
                     scopes.remove(scope);
                  }
               }
               // The ID-token scope n is added only when an ID token is requested and there is
               // either no preset account or a non-empty scope set.
               if (idTokenRequested && (signInAccount == null || !scopes.isEmpty())) {
                  scopes.add(GoogleSignInOptions.n);
               }
               GoogleSignInClient signInClient = GoogleSignIn.getClient(activity,
                       new GoogleSignInOptions(3, new ArrayList<>(scopes), signInAccount, idTokenRequested,
                               serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain,
                               extensions, logSessionId));
               gameServices.b = signInClient;
               ClientOptions clientOptions = signInClient.d_2;
               Context context = signInClient.a;
               // A mode of 0 throws a NullPointerException. Otherwise mode 3 gives the APPAUTH
               // fallback intent, mode 4 a plain intent, and any other mode the NO_IMPL action.
               int mode = signInClient.e();
               int modeIndex = mode - 1;
               if (mode == 0) {
                  throw null;
               }
               Intent intent;
               if (modeIndex != 2) {
                  if (modeIndex != 3) {
                     GoogleSignInOptions options = (GoogleSignInOptions)clientOptions;
                     SignInIntents.logger.debug("getNoImplementationSignInIntent()");
                     intent = SignInIntents.createIntent(context, options);
                     intent.setAction("com.google.android.gms.auth.NO_IMPL");
                  } else {
                     intent = SignInIntents.createIntent(context, (GoogleSignInOptions)clientOptions);
                  }
               } else {
                  GoogleSignInOptions options = (GoogleSignInOptions)clientOptions;
                  SignInIntents.logger.debug("getFallbackSignInIntent()");
                  intent = SignInIntents.createIntent(context, options);
                  intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
               }
               // The result comes back to the activity under request code 9001, which its result
               // handling must match.
               activity.startActivityForResult(intent, 9001, null);
            }
            break;
         default:
            ((MainActivity)gameServices.f).setPlayGamesServicesEnabled(false);
            message = ((FragmentActivity)gameServices.a).getString(2131820761);
            gameServices.e(message);
      }

   }
}
