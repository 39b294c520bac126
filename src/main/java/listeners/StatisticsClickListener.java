package listeners;

import android.view.View;

import app.settings.BoardLambda;
import app.settings.GameStatisticsViewHolder;
import app.statistics.RowColumnStatisticsLoader;
import gamestats.GameStatistics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * A game's icon: loads the game's cells and draws its board into the row.
 */
public final class StatisticsClickListener implements View.OnClickListener {
    public final GameStatisticsViewHolder holder;
    public final GameStatistics statistics;

    public StatisticsClickListener(GameStatisticsViewHolder holder, GameStatistics statistics, int variant) {
        this.holder = holder;
        this.statistics = statistics;
    }

    @Override
    public final void onClick(View view) {
        // BoardLambda counts rows from the board's last child, so the board must start empty.
        holder.binding.board.removeAllViews();
        RowColumnStatisticsLoader loader = new RowColumnStatisticsLoader(holder.context, statistics.gameId, new BoardLambda(2, holder));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
    }
}
