package app.settings;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import api.ClientOptions;

import auth.SignInIntents;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import config.GamesConfig;

import dk.calrinix.mastermind.MainActivity;

import game.PlayGamesServicesHandler;
import game.PlayGamesServicesListener;

import games.GamesClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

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
   public final PlayGamesServicesHandler gameServices;

   public SignInResultListener(PlayGamesServicesHandler gameServices, int kind) {
      this.kind = kind;
      this.gameServices = gameServices;
   }

   @Override
   public final void onComplete(Task task) {
      String message;
      PlayGamesServicesHandler gameServices = this.gameServices;
      switch (this.kind) {
         case 0:
            PlayGamesServicesListener listener = (PlayGamesServicesListener)gameServices.listener;
            // The status list must hold at least three items, and index 2 is checked first. When
            // none is active, no toast shows.
            if (task.isSuccessful()) {
               // The highest marked entry wins
               if (((StatusList)task.getResult()).items.get(2).active) {
                  ((MainActivity)listener).showVictoryToast(2);
               } else if (((StatusList)task.getResult()).items.get(1).active) {
                  ((MainActivity)listener).showVictoryToast(1);
               } else if (((StatusList)task.getResult()).items.get(0).active) {
                  ((MainActivity)listener).showVictoryToast(0);
               }
            }
            break;
         case 1:
            FragmentActivity activity = gameServices.activity;
            if (task.isSuccessful()) {
               Object result = task.getResult();
               Intrinsics.checkNotNull(result);
               GoogleSignInAccount account = (GoogleSignInAccount)result;
               // The account is stored before either client is built, and both games clients
               // come from that same account.
               gameServices.account = account;
               gameServices.leaderboardsClient = new GamesClient(activity, GamesConfig.forAccount(account));
               GoogleSignInAccount signedInAccount = gameServices.account;
               Intrinsics.checkNotNull(signedInAccount);
               gameServices.achievementsClient = new GamesClient(activity, GamesConfig.forAccount(signedInAccount));
               message = activity.getString(2131820760);
               gameServices.showMessage(message);
            } else {
               // Not signed in yet: build the sign-in options and start the interactive sign-in
               GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
               Preconditions.checkNotNull(defaultOptions);
               // The scopes are copied into a new set, so adding and removing below leaves the
               // shared default options unchanged.
               HashSet scopes = new HashSet<>(defaultOptions.scopes);
               boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
               boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
               boolean idTokenRequested = defaultOptions.idTokenRequested;
               String serverClientId = defaultOptions.serverClientId;
               Account signInAccount = defaultOptions.account;
               String hostedDomain = defaultOptions.hostedDomain;
               HashMap extensions = GoogleSignInOptions.extensionsByPosition(defaultOptions.extensions);
               String logSessionId = defaultOptions.logSessionId;
               scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
               // The Play Games lite scope is dropped whenever the Play Games scope is present, so the two
               // are never requested together.
               if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
                  Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
                  if (scopes.contains(scope)) {
                     scopes.remove(scope);
                  }
               }
               // The ID-token scope is added only when an ID token is requested and there is
               // either no preset account or a non-empty scope set.
               if (idTokenRequested && (signInAccount == null || !scopes.isEmpty())) {
                  scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
               }
               GoogleSignInClient signInClient = GoogleSignIn.getClient(activity,
                       new GoogleSignInOptions(3, new ArrayList<>(scopes), signInAccount, idTokenRequested,
                               serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain,
                               extensions, logSessionId));
               gameServices.signInClient = signInClient;
               ClientOptions clientOptions = signInClient.options;
               Context context = signInClient.context;
               // A mode of 0 throws a NullPointerException. Otherwise mode 3 gives the APPAUTH
               // fallback intent, mode 4 a plain intent, and any other mode the NO_IMPL action.
               int mode = signInClient.signInMode();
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
            ((MainActivity)gameServices.listener).setPlayGamesServicesEnabled(false);
            message = gameServices.activity.getString(2131820761);
            gameServices.showMessage(message);
      }

   }
}
