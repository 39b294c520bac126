/*
 * Bundles the views of one stored game's card. The constructor only stores each given view in a
 * final field, so a binding stays tied to one inflated card for its whole lifetime.
 */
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
    /**
     * board is a LinearLayout, so any views added to it are laid out in the order they are added.
     */
    public final LinearLayout board;
    public final TextView summaryText;
    public final ImageView actionIcon;
    public final TextView solvedValue;
    public final TextView turnsValue;
    public final TextView scoreValue;
    public final TextView uniqueColorsValue;
    public final TextView hintsValue;
    public final TextView durationValue;
    public final Toolbar toolbar;
    public final TextView learningModeValue;

    /**
     * Arguments are matched by position only. Swapping two of the same type, such as solvedValue
     * and turnsValue, still compiles and binds each field to the other view.
     */
    public StatisticsRowBinding(CardView root, LinearLayout board, TextView summaryText, ImageView actionIcon,
            TableLayout detailsTable, TextView solvedValue, TextView turnsValue, TextView scoreValue,
            TextView uniqueColorsValue, TextView hintsValue, TextView durationValue, Toolbar toolbar,
            TextView learningModeValue) {
        this.root = root;
        this.board = board;
        this.summaryText = summaryText;
        this.actionIcon = actionIcon;
        this.solvedValue = solvedValue;
        this.turnsValue = turnsValue;
        this.scoreValue = scoreValue;
        this.uniqueColorsValue = uniqueColorsValue;
        this.hintsValue = hintsValue;
        this.durationValue = durationValue;
        this.toolbar = toolbar;
        this.learningModeValue = learningModeValue;
    }
}
