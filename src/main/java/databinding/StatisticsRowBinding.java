package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

/**
 * Views of one game row (layout statistics_game_row). The board holds the game's drawn board.
 */
public final class StatisticsRowBinding {
    public final CardView root;
    public final LinearLayout board;
    public final TextView summaryText;
    public final ImageView actionIcon;
    public final TextView solvedValue;
    public final TextView turnsValue;
    public final TextView scoreValue;
    public final TextView doubleColorsValue;
    public final TextView levelValue;
    public final TextView durationValue;
    public final Toolbar toolbar;
    public final TextView emptyColorsValue;

    public StatisticsRowBinding(CardView root, LinearLayout board, TextView summaryText, ImageView actionIcon,
            TableLayout detailsTable, TextView solvedValue, TextView turnsValue, TextView scoreValue,
            TextView doubleColorsValue, TextView levelValue, TextView durationValue, Toolbar toolbar,
            TextView emptyColorsValue) {
        this.root = root;
        this.board = board;
        this.summaryText = summaryText;
        this.actionIcon = actionIcon;
        this.solvedValue = solvedValue;
        this.turnsValue = turnsValue;
        this.scoreValue = scoreValue;
        this.doubleColorsValue = doubleColorsValue;
        this.levelValue = levelValue;
        this.durationValue = durationValue;
        this.toolbar = toolbar;
        this.emptyColorsValue = emptyColorsValue;
    }
}
