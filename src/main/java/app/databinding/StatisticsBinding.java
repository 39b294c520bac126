/*
 * Holds the button card's root and its single button, both passed in by the caller.
 */
package app.databinding;

import android.widget.Button;

import androidx.cardview.widget.CardView;

/**
 * Views of the button card (layout statistics_button_card).
 */
public final class StatisticsBinding {
    public final CardView root;
    public final Button button;

    public StatisticsBinding(CardView root, Button button) {
        this.root = root;
        this.button = button;
    }
}
