/*
 * Runs when the confirmation dialog's positive button is clicked. It starts deleting the stored
 * statistics for one board size in the background. It then drops that board's entry from the
 * adapter's list at once and closes the dialog. If getting the database or launching the coroutine
 * throws, it shows an error snackbar coloured from the theme, and the entry is still removed from
 * the list.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.statistics.BoardStatistic;
import app.statistics.BoardStatisticsDeleter;
import dk.calrinix.mastermind.R;
import dk.calrinix.mastermind.database.MastermindDatabase;
import app.databinding.FragmentStatisticsBinding;

import java.util.List;

public final class SaveStatisticsDialogListener implements DialogInterface.OnClickListener {
    public final StatisticsBinder statisticsBinder;
    public final BoardStatistic boardStatistic;

    public SaveStatisticsDialogListener(StatisticsBinder statisticsBinder, BoardStatistic boardStatistic) {
        this.statisticsBinder = statisticsBinder;
        this.boardStatistic = boardStatistic;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(boardStatistic, "boardStatistic");
        Context context = statisticsBinder.context;
        int rows = boardStatistic.rows;
        int columns = boardStatistic.columns;
        int colors = boardStatistic.colors;
        if (context != null) {
            // Only getting the database and starting the coroutine are inside this try. An error
            // thrown later inside BoardStatisticsDeleter is not caught here.
            try {
                // The database is stored first; then the deleter for these colours, rows and
                // columns launches on the IO dispatcher. launch returns at once, so the list
                // update below does not wait for the deletion.
                BoardStatistic.database = MastermindDatabase.Companion.getInstance(context);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BoardStatisticsDeleter(colors, rows, columns).delete(continuation));
            } catch (Exception unused) {
                String message = context.getString(2131821061);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…atabase_connection_error)");
                context.getSharedPreferences("mastermind", Context.MODE_PRIVATE);
                // The cast requires the context to be an Activity that holds
                // R.id.coordinator_layout. If the theme is null or does not resolve attribute
                // 2130968627, typedValue.data can stay 0, and that value becomes the background
                // colour.
                Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(R.id.coordinator_layout), message, 0);
                View snackbarView = snackbar.getView();
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = context.getTheme();
                if (theme != null) {
                    theme.resolveAttribute(2130969627, typedValue, true);
                }
                snackbarView.setBackgroundColor(typedValue.data);
                snackbar.show();
            }
        }
        // This runs even when context is null. boardStatistic must be in the list, because indexOf
        // gives -1 otherwise and remove(-1) throws IndexOutOfBoundsException.
        BoardStatsAdapter controller = statisticsBinder.controller;
        List list = controller.boardStatistics;
        list.remove(list.indexOf(boardStatistic));
        // With more than two entries left, the adapter is refreshed. Otherwise the list is emptied,
        // even of the chart and button cards, and the empty view (VISIBLE) replaces the list (GONE).
        if (list.size() > 2) {
            // For example, four entries before the removal leave three, so the adapter is
            // refreshed. Three entries before leave two, so the list is cleared.
            controller.notifyDataSetChanged();
        } else {
            list.clear();
            StatisticsFragment statisticsFragment = controller.listener;
            if (statisticsFragment != null) {
                FragmentStatisticsBinding binding = statisticsFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.emptyView.setVisibility(View.VISIBLE);
                FragmentStatisticsBinding binding2 = statisticsFragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.recyclerView.setVisibility(View.GONE);
            }
        }
        // The dialog is closed last, after the list and views are updated.
        dialogInterface.dismiss();
    }
}
