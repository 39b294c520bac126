package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.settings.SettingsChangeListener;
import app.settings.SignInResultListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import config.GamesConfig;

import dk.calrinix.mastermind.MainActivity;
import dk.calrinix.mastermind.R;

import games.GamesClient;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import signin.GoogleSignInClient;

import tasks.Task;

/**
 * Serves one of two roles, chosen by the constructor. The Play Games handler: a the activity, b the
 * sign-in client, c the signed-in account, d_2 (achievements) and e (leaderboards) the games
 * clients, f the listener (the activity), onSignedIn what runs once signed in. The tint preview
 * binding: a, b and c the option pegs, d_2, e, f and g the result pegs, h the root.
 */
public final class L1_2 {
   public Object a;
   public Object b;
   public Object c;
   public Object d_2;
   public Object e;
   public Object f;
   public Object g;
   public Object h;
   public Function0 onSignedIn;

   public L1_2(FragmentActivity activity) {
      this.a = activity;
      this.f = activity;
   }

   public L1_2(ScrollView root, ImageView optionPeg1, ImageView optionPeg2, ImageView optionPeg3,
               ImageView resultPeg1, ImageView resultPeg2, ImageView resultPeg3, ImageView resultPeg4) {
      this.h = root;
      this.a = optionPeg1;
      this.b = optionPeg2;
      this.c = optionPeg3;
      this.d_2 = resultPeg1;
      this.e = resultPeg2;
      this.f = resultPeg3;
      this.g = resultPeg4;
   }

   /**
    * Signs in: silently first, else SignInResultListener starts the interactive sign-in.
    */
   public void f() {
      FragmentActivity activity = (FragmentActivity)this.a;
      GoogleSignInClient signInClient = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
      this.b = signInClient;
      signInClient.silentSignIn().addOnCompleteListener(activity, new SignInResultListener(this, 1));
   }

   /**
    * The leaderboard id of a board ("" when it has none), from the boards and ids the app ships.
    */
   public String b(int colors, int columns, int rows, boolean unique) {
      Resources resources = ((Context)this.a).getResources();
      String board = colors + "x" + columns + "x" + rows + (unique ? "u" : "");
      int index = Arrays.asList(resources.getStringArray(R.array.leaderboard_boards)).indexOf(board);
      return index < 0 ? "" : resources.getStringArray(R.array.leaderboard_ids)[index];
   }

   /**
    * Unlocks an achievement when signed in.
    */
   public void d(String achievementId) {
      if (this.d_2 != null) {
         ((GamesClient)this.d_2).unlock(achievementId);
      }
   }

   /**
    * After a won game of a variant (0 classic, 1 unique colours, 2 two players). Signed in, the
    * variant's achievement is reported once, then the victory toast names the highest achievement
    * unlocked; signed out, it names the variant.
    */
   public void gameWon(int variant) {
      FragmentActivity activity = (FragmentActivity)this.a;
      GamesClient client = (GamesClient)this.d_2;
      if (client == null) {
         ((MainActivity)this.f).showVictoryToast(variant);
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
   public void e(String text) {
      Toast.makeText((Context)this.a, text, Toast.LENGTH_LONG).show();
   }

   public GoogleSignInAccount getSignedInAccount() {
      return (GoogleSignInAccount)this.c;
   }

   /**
    * Stores the account and builds both games clients from it.
    */
   public void setSignedInAccount(GoogleSignInAccount account) {
      this.c = account;
      this.e = new GamesClient((Context)this.a, GamesConfig.forAccount(account));
      this.d_2 = new GamesClient((Context)this.a, GamesConfig.forAccount(account));
   }

   public Object getListener() {
      return this.f;
   }

   public FragmentActivity getActivity() {
      return (FragmentActivity)this.a;
   }

   public void showError(String message) {
      this.e(message);
   }
}
