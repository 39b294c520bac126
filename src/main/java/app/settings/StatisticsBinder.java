/*
 * Fills a statistics card for one board size: a toolbar with title, subtitle and menu, plus text
 * views for games, scores, times, guesses and hints. bindStatistics builds every string first and
 * then writes them all to the views. Times are shown through formatTime as hours, minutes and
 * seconds. The toolbar menu is wired to a MultiActionListener that carries this holder and the
 * bound statistic.
 */
package app.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StatisticsToolbarBinding;
import kotlin.jvm.internal.Intrinsics;
import app.statistics.BoardStatistic;
import app.text.TextUtil;

import java.util.Arrays;

public final class StatisticsBinder extends RecyclerView.ViewHolder implements StatisticsReceiver {
    public final Context context;
    public final StatisticsToolbarBinding binding;
    public final BoardStatsAdapter controller;
    public final PreferenceStore colorHandler;

    public StatisticsBinder(StatisticsToolbarBinding statisticsToolbarBinding, Context context, BoardStatsAdapter boardStatsAdapter) {
        super(statisticsToolbarBinding.root);
        this.context = context;
        this.binding = statisticsToolbarBinding;
        this.controller = boardStatsAdapter;
        // colorHandler is created once per holder and later resolves the tint for the toolbar's
        // overflow icon.
        this.colorHandler = new PreferenceStore(context, 0);
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, each padded to two digits. For
     * example, 3725 gives 1 hour, 125 / 60 = 2 minutes and 5 seconds, so "01:02:05". Hours are not
     * capped, so 360000 gives "100:00:00", and a negative input gives negative parts.
     */
    public static String formatTime(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
    }

    @Override // app.settings.StatisticsReceiver
    public final void bindStatistics(BoardStatistic boardStatistics) {
        String colorsLabel;
        String columnsLabel;
        Intrinsics.checkNotNullParameter(boardStatistics, "boardStatistics");
        int columns = boardStatistics.columns;
        Context context = this.context;
        DifficultyHelper difficultyHelper = new DifficultyHelper(context);
        int colors = boardStatistics.colors;
        // Without a context each label is null, so the StringBuilder and the subtitle get the text
        // "null" where each label would be.
        if (context != null) {
            colorsLabel = context.getString(2131821059);
        } else {
            colorsLabel = null;
        }
        if (context != null) {
            columnsLabel = context.getString(2131821060);
        } else {
            columnsLabel = null;
        }
        int rows = boardStatistics.rows;
        String rowsText = context != null ? context.getString(2131821094) : null;
        String title = TextUtil.formatTitle(new StringBuilder().append(colors).append(" ").append(colorsLabel).append(", ").append(columns).append(" ")
                .append(columnsLabel).append(", ").append(rows), " ", rowsText);
        // The subtitle counts codes as colors to the power columns, so 6 colours and 4 columns
        // give 1296. Math.pow returns a double and the int cast saturates, so 10 colours and 10
        // columns give 2147483647.
        String subtitle = ((int) Math.pow(colors, columns)) + " " + (context != null ? context.getString(2131821058) : null);
        int score = boardStatistics.totalPoints;
        // For example, if possibleCodes returns 1296, log10 gives 3.11, which truncates to 3, plus
        // 1 makes 4 digits. With 6 colours and 4 columns the limit passed to scoreFor is 4 * 50 *
        // 24 = 4800. A count of 0 is treated as one digit.
        int combinationCount = difficultyHelper.possibleCodes(colors, columns);
        // Maximum score scales with the digit count of the combination count and the board size
        String rankText = difficultyHelper.scoreFor(score, (combinationCount == 0 ? 1 : ((int) Math.log10(Math.abs((double) combinationCount))) + 1) * 50 * (colors * columns));
        String gamesText = String.valueOf(boardStatistics.games);
        String winsText = String.valueOf(boardStatistics.wins);
        String lossesText = String.valueOf(boardStatistics.losses);
        String learningModeGamesText = String.valueOf(boardStatistics.learningModeGames);
        String uniqueColorGamesText = String.valueOf(boardStatistics.uniqueColorGames);
        String totalPointsText = String.valueOf(boardStatistics.totalPoints);
        String maxPointsText = String.valueOf(boardStatistics.maxPoints);
        // Averages use one decimal in the default locale, so 3.46 shows as "3.5".
        String averagePointsText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(boardStatistics.averagePoints)}, 1));
        String fastestTimeText = formatTime(boardStatistics.minSeconds);
        String slowestTimeText = formatTime(boardStatistics.maxSeconds);
        // The int casts drop fractions of a second before formatting, so an average of 125.9
        // seconds shows as "00:02:05".
        String averageTimeText = formatTime((int) boardStatistics.averageSeconds);
        String totalTimeText = formatTime((int) boardStatistics.totalSeconds);
        String fewestGuessesText = String.valueOf(boardStatistics.minGuesses);
        String averageGuessesText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(boardStatistics.averageGuesses)}, 1));
        String mostGuessesText = String.valueOf(boardStatistics.maxGuesses);
        String totalGuessesText = String.valueOf(boardStatistics.totalGuesses);
        String averageHintsText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(boardStatistics.averageHints)}, 1));
        String totalHintsText = String.valueOf(boardStatistics.totalHints);
        StatisticsToolbarBinding statisticsToolbarBinding = this.binding;
        Toolbar toolbar = statisticsToolbarBinding.toolbar;
        Menu menu = toolbar.getMenu();
        // The holder is reused across rows, so existing menu items are removed before inflateMenu is
        // called again.
        if (menu != null) {
            menu.clear();
        }
        toolbar.inflateMenu(2131623937);
        // The tint is applied only when there is a context with resources. The overflow icon is
        // wrapped and tinted with the colour colorHandler resolves for attribute 2130968734.
        if (context != null && context.getResources() != null) {
            int overflowTint = this.colorHandler.resolveThemeAttribute(2130968734);
            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                Drawable wrappedIcon = DrawableCompat.wrap(overflowIcon);
                if (wrappedIcon != null) {
                    wrappedIcon.setTint(overflowTint);
                }
            }
        }
        toolbar.setTitle(title);
        toolbar.setSubtitle(subtitle);
        // A new listener is set on every bind, so menu clicks act on the statistic bound last, not
        // one from an earlier row.
        toolbar.setOnMenuItemClickListener(new MultiActionListener(this, boardStatistics));
        statisticsToolbarBinding.rankView.setText(rankText);
        statisticsToolbarBinding.gamesPlayedView.setText(gamesText);
        statisticsToolbarBinding.gamesWonView.setText(winsText);
        statisticsToolbarBinding.gamesLostView.setText(lossesText);
        statisticsToolbarBinding.learningModeGamesView.setText(learningModeGamesText);
        statisticsToolbarBinding.uniqueColorGamesView.setText(uniqueColorGamesText);
        statisticsToolbarBinding.scoreView.setText(totalPointsText);
        statisticsToolbarBinding.maxScoreView.setText(maxPointsText);
        statisticsToolbarBinding.averageScoreView.setText(averagePointsText);
        statisticsToolbarBinding.fastestTimeView.setText(fastestTimeText);
        statisticsToolbarBinding.slowestTimeView.setText(slowestTimeText);
        statisticsToolbarBinding.averageTimeView.setText(averageTimeText);
        statisticsToolbarBinding.totalTimeView.setText(totalTimeText);
        statisticsToolbarBinding.bestGuessesView.setText(fewestGuessesText);
        statisticsToolbarBinding.averageGuessesView.setText(averageGuessesText);
        statisticsToolbarBinding.worstGuessesView.setText(mostGuessesText);
        statisticsToolbarBinding.totalGuessesView.setText(totalGuessesText);
        statisticsToolbarBinding.averageHintsView.setText(averageHintsText);
        statisticsToolbarBinding.totalHintsView.setText(totalHintsText);
    }
}
