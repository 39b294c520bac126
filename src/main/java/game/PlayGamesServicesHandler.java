package game;

import android.content.res.Resources;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.settings.SettingsChangeListener;
import app.settings.SignInResultListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import config.GamesConfig;

import dk.calrinix.mastermind.MainActivity;
import dk.calrinix.mastermind.R;

import games.GamesClient;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import tasks.Task;

/**
 * The Play Games handler: the activity, its sign-in client, the signed-in account, the
 * achievements and leaderboards games clients, the listener (the activity) and what runs once
 * signed in.
 */
public final class PlayGamesServicesHandler {
   public FragmentActivity activity;
   public GoogleSignInClient signInClient;
   public GoogleSignInAccount account;
   public GamesClient achievementsClient;
   public GamesClient leaderboardsClient;
   public Object listener;
   public Function0 onSignedIn;

   public PlayGamesServicesHandler(FragmentActivity activity) {
      this.activity = activity;
      this.listener = activity;
   }

   /**
    * Signs in: silently first, else SignInResultListener starts the interactive sign-in.
    */
   public void signIn() {
      GoogleSignInClient signInClient = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
      this.signInClient = signInClient;
      signInClient.silentSignIn().addOnCompleteListener(activity, new SignInResultListener(this, 1));
   }

   /**
    * The leaderboard id of a board ("" when it has none), from the boards and ids the app ships.
    */
   public String leaderboardId(int colors, int columns, int rows, boolean unique) {
      Resources resources = activity.getResources();
      String board = colors + "x" + columns + "x" + rows + (unique ? "u" : "");
      int index = Arrays.asList(resources.getStringArray(R.array.leaderboard_boards)).indexOf(board);
      return index < 0 ? "" : resources.getStringArray(R.array.leaderboard_ids)[index];
   }

   /**
    * Unlocks an achievement when signed in.
    */
   public void unlockAchievement(String achievementId) {
      if (achievementsClient != null) {
         achievementsClient.unlock(achievementId);
      }
   }

   /**
    * After a won game of a variant (0 classic, 1 unique colours, 2 two players). Signed in, the
    * variant's achievement is reported once, then the victory toast names the highest achievement
    * unlocked; signed out, it names the variant.
    */
   public void gameWon(int variant) {
      GamesClient client = achievementsClient;
      if (client == null) {
         ((MainActivity)listener).showVictoryToast(variant);
         return;
      }
      String[] achievements = activity.getResources().getStringArray(R.array.achievement_ids);
      Task task = client.load(achievements);
      task.addOnCompleteListener(activity, new SettingsChangeListener(this, achievements[variant], achievements[variant]));
      task.addOnCompleteListener(activity, reported -> client.load(achievements).addOnCompleteListener(activity, new SignInResultListener(this, 0)));
   }

   /**
    * Shows a message.
    */
   public void showMessage(String text) {
      Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
   }

   public GoogleSignInAccount getSignedInAccount() {
      return account;
   }

   /**
    * Stores the account and builds both games clients from it.
    */
   public void setSignedInAccount(GoogleSignInAccount account) {
      this.account = account;
      this.leaderboardsClient = new GamesClient(activity, GamesConfig.forAccount(account));
      this.achievementsClient = new GamesClient(activity, GamesConfig.forAccount(account));
   }
}
