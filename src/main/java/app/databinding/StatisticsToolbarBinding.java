/*
 * Holds the views of one board's statistics card, each passed in ready-found, so the card's values
 * can be set by field name without further view lookups.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

/**
 * Views of one board's statistics card (layout statistics_card).
 */
public final class StatisticsToolbarBinding {
    public final CardView root;
    public final TextView rankView;
    /**
     * Game counts: played, won, lost, and those played in learning mode or with unique colours.
     */
    public final TextView gamesPlayedView;
    public final TextView gamesWonView;
    public final TextView gamesLostView;
    public final TextView learningModeGamesView;
    public final TextView uniqueColorGamesView;
    /**
     * Score views: score, maximum and average.
     */
    public final TextView scoreView;
    public final TextView maxScoreView;
    public final TextView averageScoreView;
    /**
     * Time views: fastest, slowest, average and total game time.
     */
    public final TextView fastestTimeView;
    public final TextView slowestTimeView;
    public final TextView averageTimeView;
    public final TextView totalTimeView;
    /**
     * Guess views: best, average, worst and total guesses.
     */
    public final TextView bestGuessesView;
    public final TextView averageGuessesView;
    public final TextView worstGuessesView;
    public final TextView totalGuessesView;
    /**
     * Hint views: average and total.
     */
    public final TextView averageHintsView;
    public final TextView totalHintsView;
    public final Toolbar toolbar;

    /**
     * Nineteen of the twenty-one parameters are TextViews, so swapping two arguments still
     * compiles but puts values in the wrong places; calls must follow this field order exactly.
     */
    public StatisticsToolbarBinding(CardView root, TextView rankView, TextView gamesPlayedView, TextView gamesWonView,
            TextView gamesLostView, TextView learningModeGamesView, TextView uniqueColorGamesView, TextView scoreView,
            TextView maxScoreView, TextView averageScoreView, TextView fastestTimeView, TextView slowestTimeView,
            TextView averageTimeView, TextView totalTimeView, TextView bestGuessesView, TextView averageGuessesView,
            TextView worstGuessesView, TextView totalGuessesView, TextView averageHintsView, TextView totalHintsView,
            Toolbar toolbar) {
        this.root = root;
        this.rankView = rankView;
        this.gamesPlayedView = gamesPlayedView;
        this.gamesWonView = gamesWonView;
        this.gamesLostView = gamesLostView;
        this.learningModeGamesView = learningModeGamesView;
        this.uniqueColorGamesView = uniqueColorGamesView;
        this.scoreView = scoreView;
        this.maxScoreView = maxScoreView;
        this.averageScoreView = averageScoreView;
        this.fastestTimeView = fastestTimeView;
        this.slowestTimeView = slowestTimeView;
        this.averageTimeView = averageTimeView;
        this.totalTimeView = totalTimeView;
        this.bestGuessesView = bestGuessesView;
        this.averageGuessesView = averageGuessesView;
        this.worstGuessesView = worstGuessesView;
        this.totalGuessesView = totalGuessesView;
        this.averageHintsView = averageHintsView;
        this.totalHintsView = totalHintsView;
        this.toolbar = toolbar;
    }
}
