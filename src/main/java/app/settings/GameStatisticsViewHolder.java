/*
 * Keeps one row's StatisticsRowBinding, whose root is the item view, together with the context
 * used to resolve its strings. The adapter stores the bound record in statistics on each bind and
 * reads binding and context from here.
 */
package app.settings;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import databinding.StatisticsRowBinding;
import gamestats.GameStatistics;

import java.util.Objects;

/**
 * Holder für einen Spiel-Statistik-Eintrag
 */
public final class GameStatisticsViewHolder extends RecyclerView.ViewHolder implements StatisticsHolder {

    public final StatisticsRowBinding binding;
    public final Context context;
    public final long animationDuration;
    public GameStatistics statistics;

    public GameStatisticsViewHolder(final @NonNull StatisticsRowBinding binding, final Context context) {
        super(binding.root);
        this.context = context;
        this.animationDuration = 400;
        this.binding = binding;
    }

    /**
     * Only Boolean.TRUE gives the first string; false and null both give the second, and with no
     * context the result is null.
     */
    public String formatBooleanText(final Boolean flag) {
        return (Objects.equals(flag, Boolean.TRUE))
                ? (this.context != null ? this.context.getString(2131821076) : null)
                : (this.context != null ? this.context.getString(2131821070) : null);
    }
}
