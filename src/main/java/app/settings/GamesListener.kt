package app.settings

import gamestats.GameStatistics

/**
 * Hands one board's loaded games to the statistics screen's list.
 */
class GamesListener(private val fragment: StatisticsFragment, variant: Int) {
    fun onGames(list: List<GameStatistics>) {
        fragment.showingGames = true
        fragment.binding!!.recyclerView.adapter = GameStatisticsAdapter(list, fragment.context)
    }
}
