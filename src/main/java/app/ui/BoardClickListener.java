/*
 * Routes a card click by mode. Mode 4 moves the chart holder to its next statistic category,
 * wrapping after the last one, and every other mode opens the leaderboards through the board
 * fragment's Play Games handler.
 */
package app.ui;

import game.PlayGamesServicesHandler;
import android.view.View;


import app.settings.AchievementLoader;
import app.settings.BoardChartHolder;
import app.settings.BoardFragment;
import app.settings.StatisticsViewHolder;
import stats.StatCategories;

/**
 * Mode 3: the statistics button card opens the Play Games leaderboards, signing in first when
 * needed. Mode 4: the chart card shows the next of its categories.
 */
public final class BoardClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public BoardClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 4) {
            BoardChartHolder chartHolder = (BoardChartHolder) target;
            // values(13) has 13 entries, so statIndex runs from 0 to 12 and wraps around: from 12,
            // (12 + 1) % 13 gives 0.
            chartHolder.statIndex = (chartHolder.statIndex + 1) % StatCategories.values(13).length;
            chartHolder.showStat(chartHolder.statIndex);
        } else {
            // Relies on the board fragment being registered under the tag boardFragment in the
            // parent fragment manager of the controller's listener.
            BoardFragment boardFragment = (BoardFragment) ((StatisticsViewHolder) target).controller.listener.getParentFragmentManager().findFragmentByTag("boardFragment");
            PlayGamesServicesHandler handler = boardFragment.playGamesServicesHandler;
            AchievementLoader leaderboards = new AchievementLoader(handler, 1);
            // When signed out, the loader is stored as onSignedIn and sign-in starts. When signed
            // in, the loader runs at once.
            if (handler.getSignedInAccount() == null) {
                handler.onSignedIn = leaderboards;
                handler.signIn();
            } else {
                leaderboards.invoke();
            }
        }
    }
}
