/*
 * Holds the statistics list and its empty-state text view, both passed in already found.
 */
package app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the statistics screen (layout fragment_statistics).
 */
public final class FragmentStatisticsBinding {
    public final RecyclerView recyclerView;
    /**
     * Shown instead of the list when no games are stored.
     */
    public final TextView emptyView;

    public FragmentStatisticsBinding(RecyclerView recyclerView, TextView emptyView) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
