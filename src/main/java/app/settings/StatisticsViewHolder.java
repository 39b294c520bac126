/*
 * Holds a statistics row whose bind only wires its button. The button gets a BoardClickListener
 * built with action 3 and this holder, which keeps the adapter in controller.
 */
package app.settings;

import app.databinding.StatisticsBinding;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import app.statistics.BoardStatistic;
import app.ui.BoardClickListener;

public final class StatisticsViewHolder extends RecyclerView.ViewHolder implements StatisticsReceiver {
    public final StatisticsBinding binding;
    public final BoardStatsAdapter controller;

    public StatisticsViewHolder(StatisticsBinding statisticsBinding, BoardStatsAdapter boardStatsAdapter) {
        super(statisticsBinding.root);
        this.binding = statisticsBinding;
        this.controller = boardStatsAdapter;
    }

    @Override // app.settings.StatisticsReceiver
    public final void bindStatistics(BoardStatistic boardStatistics) {
        Intrinsics.checkNotNullParameter(boardStatistics, "boardStatistics");
        // The listener is replaced on every bind, so a reused holder never keeps an older one.
        this.binding.button.setOnClickListener(new BoardClickListener(3, this));
    }
}
