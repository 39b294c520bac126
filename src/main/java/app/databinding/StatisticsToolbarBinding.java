package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

/**
 * Views of one board's statistics card (layout statistics_card).
 */
public final class StatisticsToolbarBinding {
    public final CardView root;
    public final TextView possibleScoreView;
    public final TextView gamesPlayedView;
    public final TextView gamesWonView;
    public final TextView gamesLostView;
    public final TextView longestWinStreakView;
    public final TextView currentStreakView;
    public final TextView scoreView;
    public final TextView maxScoreView;
    public final TextView averageScoreView;
    public final TextView fastestTimeView;
    public final TextView slowestTimeView;
    public final TextView averageTimeView;
    public final TextView totalTimeView;
    public final TextView bestGuessesView;
    public final TextView averageGuessesView;
    public final TextView worstGuessesView;
    public final TextView totalGuessesView;
    public final TextView medianGuessesView;
    public final TextView lastGuessView;
    public final Toolbar toolbar;

    public StatisticsToolbarBinding(CardView root, TextView possibleScoreView, TextView gamesPlayedView, TextView gamesWonView,
            TextView gamesLostView, TextView longestWinStreakView, TextView currentStreakView, TextView scoreView,
            TextView maxScoreView, TextView averageScoreView, TextView fastestTimeView, TextView slowestTimeView,
            TextView averageTimeView, TextView totalTimeView, TextView bestGuessesView, TextView averageGuessesView,
            TextView worstGuessesView, TextView totalGuessesView, TextView medianGuessesView, TextView lastGuessView,
            Toolbar toolbar) {
        this.root = root;
        this.possibleScoreView = possibleScoreView;
        this.gamesPlayedView = gamesPlayedView;
        this.gamesWonView = gamesWonView;
        this.gamesLostView = gamesLostView;
        this.longestWinStreakView = longestWinStreakView;
        this.currentStreakView = currentStreakView;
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
        this.medianGuessesView = medianGuessesView;
        this.lastGuessView = lastGuessView;
        this.toolbar = toolbar;
    }
}
