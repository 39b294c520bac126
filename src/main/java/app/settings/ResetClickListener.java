/*
 * Runs when the reset dialog's button is pressed. It sets the stored score to 0, starts clearing
 * the statistics database on the IO dispatcher, shows a confirmation snackbar and marks the
 * activity's settings as changed. If opening the database or starting the coroutine throws, an
 * error snackbar tinted from the theme appears as well.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import dk.calrinix.mastermind.MainActivity;
import dk.calrinix.mastermind.database.MastermindDatabase;
import com.google.android.material.snackbar.Snackbar;
import app.statistics.BoardStatistic;
import app.statistics.StatisticsClearer;
import game.SettingsListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ResetClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment settings;

    public ResetClickListener(final SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsFragment settingsFragment;
        SharedPreferences sharedPreferences;
        settingsFragment = this.settings;
        DifficultyHelper difficultyHelper = settingsFragment.difficultyHelper;
        // difficultyHelper must come from the Context constructor, so that preferences holds
        // SharedPreferences.
        sharedPreferences = (SharedPreferences) difficultyHelper.preferences;
        // apply updates the value in memory at once and writes it to disk in the background.
        sharedPreferences.edit().putInt("score_", 0).apply();
        Context context = settingsFragment.getContext();
        // Without a context, as when the fragment is not attached, the database step is skipped
        // but the confirmation still follows.
        if (context != null) {
            try {
                // The static database reference is set before the launch, so it is in place when
                // the clearing coroutine starts.
                BoardStatistic.database = MastermindDatabase.Companion.getInstance(context);
                // The clearing runs in a new scope and is not awaited; a failure inside the
                // coroutine is not caught by this try.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StatisticsClearer().clear(continuation));
            } catch (Exception unused) {
                // The context must be an Activity here for the cast to succeed.
                String errorMessage = context.getString(2131821061);
                Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(2131296516), errorMessage, Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                TypedValue value = new TypedValue();
                Resources.Theme theme = context.getTheme();
                if (theme != null) {
                    // If the theme is missing, value.data stays 0 and that becomes the background
                    // colour.
                    theme.resolveAttribute(2130969627, value, true);
                }
                snackbarView.setBackgroundColor(value.data);
                snackbar.show();
            }
        }
        String message = settingsFragment.getString(2131821028);
        settingsFragment.showSnackbar(message);
        SettingsListener listener = settingsFragment.settingsListener;
        if (listener != null) {
            ((MainActivity) listener).settingsChanged = true;
        }
    }
}
