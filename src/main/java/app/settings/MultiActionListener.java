/*
 * Routes three callbacks through one class: a theme preference change in settings, the completion
 * of a Play Games task, and toolbar menu clicks on a statistics row. The theme callback maps the
 * chosen colour name and the switch's state to a style id, stores it and recreates the activity.
 * The task callback unlocks an achievement when the task yields true. The menu callback either
 * opens a confirmation dialog whose positive button deletes a board's statistics, or loads that
 * board's game history into the statistics list.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import game.PlayGamesServicesHandler;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import app.statistics.BoardStatistic;
import app.statistics.GamesByBoardLoader;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import dk.calrinix.mastermind.R;
import app.databinding.FragmentStatisticsBinding;

/**
 * Serves three unrelated callbacks through two untyped fields. Each callback casts the fields to
 * its own types, so an instance works only for the callback that matches its constructor
 * arguments: a SettingsFragment and SwitchPreference, an PlayGamesServicesHandler and a String, or a StatisticsBinder
 * and a BoardStatistic. Any other pairing throws ClassCastException.
 */
public final class MultiActionListener implements Toolbar.OnMenuItemClickListener, OnCompleteListener, Preference.OnPreferenceChangeListener {
    public final Object owner;
    public final Object argument;

    public MultiActionListener(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override // androidx.preference.Preference.OnPreferenceChangeListener
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settingsFragment = (SettingsFragment) this.owner;
        TwoStatePreference switchPreference = (SwitchPreference) this.argument;
        PreferenceStore preferenceStore = settingsFragment.themeHandler;
        if (preferenceStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeHandler");
            throw null;
        }
        // The new value arrives as newValue. The switch state is read from the preference as it stands
        // now.
        String otherThemeColor = newValue.toString();
        Intrinsics.checkNotNull(switchPreference);
        boolean switchChecked = switchPreference.isChecked();
        Intrinsics.checkNotNullParameter(otherThemeColor, "themeColor");
        Context context = preferenceStore.context;
        Intrinsics.checkNotNull(context);
        // 2131886100 is the fallback whenever newValue matches none of the six colour strings,
        // whatever the switch state. For the first string it also stays when the switch is off,
        // and only a checked switch picks 2131886101. Each of the other strings picks one style
        // when checked and another when unchecked.
        int style = 2131886100;
        if (otherThemeColor.equals(context.getString(2131820681))) {
            if (switchChecked) {
                style = 2131886101;
            }
        } else if (otherThemeColor.equals(context.getString(2131820683))) {
            if (switchChecked) {
                style = 2131886105;
            } else {
                style = 2131886104;
            }
        } else if (otherThemeColor.equals(context.getString(2131820684))) {
            if (switchChecked) {
                style = 2131886107;
            } else {
                style = 2131886106;
            }
        } else if (otherThemeColor.equals(context.getString(2131820679))) {
            if (switchChecked) {
                style = 2131886099;
            } else {
                style = 2131886098;
            }
        } else if (otherThemeColor.equals(context.getString(2131820685))) {
            if (switchChecked) {
                style = 2131886109;
            } else {
                style = 2131886108;
            }
        } else if (otherThemeColor.equals(context.getString(2131820682))) {
            if (switchChecked) {
                style = 2131886103;
            } else {
                style = 2131886102;
            }
        }
        // The style id is saved under "colortheme"; apply() updates the in-memory preferences at
        // once and writes to disk in the background. recreate() then rebuilds the activity, and is
        // skipped when the fragment has no activity. Returning true lets the preference keep
        // newValue.
        SharedPreferences sharedPreferences = preferenceStore.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        sharedPreferences.edit().putInt("colortheme", style).apply();
        Activity activity = settingsFragment.getActivity();
        if (activity != null) {
            activity.recreate();
        }
        return true;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // achievementId is passed to unlockAchievement unchanged. The task's result must be a
        // Boolean, or the cast throws.
        PlayGamesServicesHandler target = (PlayGamesServicesHandler) this.owner;
        String achievementId = (String) this.argument;
        Intrinsics.checkNotNullParameter(target, "this$0");
        Intrinsics.checkNotNullParameter(achievementId, "$text");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task and a false result are both ignored silently. unlockAchievement runs only on
        // a successful true result.
        if (!task.isSuccessful()) {
            return;
        }
        // A null result fails checkNotNullExpressionValue before the Boolean cast is reached.
        Object result = task.getResult();
        Intrinsics.checkNotNullExpressionValue(result, "task.result");
        if ((Boolean) result) {
            target.unlockAchievement(achievementId);
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        StatisticsBinder statisticsBinder = (StatisticsBinder) this.owner;
        BoardStatistic boardStatistic = (BoardStatistic) this.argument;
        Intrinsics.checkNotNullParameter(boardStatistic, "$boardStatistics");
        // Every item id returns true, so the click counts as handled even for items that are
        // neither history nor save.
        int itemId = item.getItemId();
        if (itemId != R.id.show_games_history) {
            if (itemId == R.id.save_board_result) {
                // The save item only opens a confirmation dialog. Its positive button runs
                // SaveStatisticsDialogListener with this row's holder and statistic, and its
                // negative button just dismisses. Without a context nothing is shown.
                Context context = statisticsBinder.context;
                if (context != null) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setTitle(2131821093);
                    dialogBuilder.setMessage(2131821092);
                    SaveStatisticsDialogListener saveListener = new SaveStatisticsDialogListener(statisticsBinder, boardStatistic);
                    dialogBuilder.setPositiveButton(2131820648, saveListener);
                    DismissDialogListener dismissListener = new DismissDialogListener(0);
                    dialogBuilder.setNegativeButton(2131820634, dismissListener);
                    dialogBuilder.create().show();
                }
            }
        } else {
            BoardStatsAdapter controller = statisticsBinder.controller;
            // The board's colours, rows and columns are copied into locals before the coroutine
            // lambda captures them.
            int colors = boardStatistic.colors;
            int rows = boardStatistic.rows;
            int columns = boardStatistic.columns;
            StatisticsFragment callback = controller.listener;
            if (callback != null) {
                // Nothing happens when the adapter has no listener fragment. Otherwise a fresh
                // LinearLayoutManager is created and set on the fragment's list, and the
                // fragment's binding must be non-null.
                callback.linearLayoutManager = new LinearLayoutManager(callback.requireContext());
                FragmentStatisticsBinding binding = callback.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = binding.recyclerView;
                LinearLayoutManager linearLayoutManager = callback.linearLayoutManager;
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                    throw null;
                }
                recyclerView.setLayoutManager(linearLayoutManager);
                Context loaderContext = callback.getContext();
                GamesListener gamesListener = new GamesListener(callback, 1);
                // GamesByBoardLoader runs in a new scope on the IO dispatcher, so onMenuItemClick
                // returns before loading ends. The loader gets the fragment's context, the board
                // size and a GamesListener built with the fragment and 1.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GamesByBoardLoader(loaderContext, colors, rows, columns, gamesListener).load(continuation));
            }
        }
        return true;
    }
}
