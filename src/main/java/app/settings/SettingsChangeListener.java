/*
 * Serves two roles, picked by which interface method is called, with the untyped owner, first and
 * second fields cast to suit that role. As a task listener it unlocks an achievement once per
 * stored key; as a preference listener it takes a new start offset, cuts a window of labels out of
 * a string resource, saves the offset, retitles the labels preference, flags the main activity and
 * announces the labels.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import game.PlayGamesServicesHandler;
import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import dk.calrinix.mastermind.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import tasks.OnCompleteListener;
import tasks.Task;

public final class SettingsChangeListener implements OnCompleteListener, Preference.OnPreferenceChangeListener {
   /**
    * Either the games handler with a preference key and achievement id, or a SettingsFragment with
    * the colors and labels seek bar preferences.
    */
   public final Object owner;
   public final Comparable first;
   public final Comparable second;

   public SettingsChangeListener(Object owner, Comparable first, Comparable second) {
      this.owner = owner;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onComplete(Task task) {
      PlayGamesServicesHandler gameServices = (PlayGamesServicesHandler)this.owner;
      String key = (String)this.first;
      String achievement = (String)this.second;
      Context context = gameServices.activity;
      if (task.isSuccessful()) {
         // The flag is written only after unlockAchievement(achievement) has been called and only
         // when task.isSuccessful() holds.
         SharedPreferences achievements = context.getSharedPreferences("achievements", Context.MODE_PRIVATE);
         // Each achievement is reported only once
         if (!achievements.getBoolean(key, false)) {
            gameServices.unlockAchievement(achievement);
            // Both lookups open the same private file, so this flag is the one getBoolean reads
            // above.
            SharedPreferences stored = context.getSharedPreferences("achievements", Context.MODE_PRIVATE);
            stored.edit().putBoolean(key, true).apply();
         }
      }

   }

   @Override
   public boolean onPreferenceChange(Preference preference, Object value) {
      SettingsFragment fragment = (SettingsFragment)this.owner;
      SeekBarPreference colorsPreference = (SeekBarPreference)this.first;
      SeekBarPreference labelsPreference = (SeekBarPreference)this.second;
      // A value that is not an int string throws NumberFormatException.
      int start = Integer.parseInt(value.toString());
      SharedPreferences sharedPreferences = fragment.sharedPreferences;
      if (sharedPreferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
         throw null;
      } else {
         // When "colors_" is unset, the count falls back to colorsPreference.getValue().
         int count = sharedPreferences.getInt("colors_", colorsPreference.getValue());
         String labels = fragment.getString(2131820826);
         // Keeps count characters from start, e.g. start 2 and count 4 keep indexes 2 to 5; if
         // start plus count passes the string's length, substring throws.
         labels = labels.substring(start, count + start);
         sharedPreferences = fragment.sharedPreferences;
         if (sharedPreferences != null) {
            // Saved only after the cut succeeds, so an offset that fails the substring is never
            // stored.
            sharedPreferences.edit().putInt(preference.getKey(), start).apply();
            Object[] formatArgs = new Object[]{labels};
            String title = fragment.getString(2131820999, formatArgs);
            labelsPreference.setTitle(fragment.applyHighlight(title, labels));
            game.SettingsListener settingsListener = fragment.settingsListener;
            if (settingsListener != null) {
               // A non-null listener must be a MainActivity, or this cast throws.
               MainActivity mainActivity = (MainActivity)settingsListener;
               mainActivity.settingsChanged = true;
            }

            // Spell the labels out one by one for accessibility services
            StringBuilder builder = new StringBuilder();
            int index = 0;

            // For labels ABC the announcement text is A B C followed by a trailing space.
            for(int length = labels.length(); index < length; ++index) {
               builder.append(labels.charAt(index));
               builder.append(" ");
            }

            fragment.requireView().announceForAccessibility(String.valueOf(builder));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
         }
      }
      return true;
   }
}
