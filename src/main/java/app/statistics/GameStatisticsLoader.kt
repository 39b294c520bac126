/*
 * Opens the database, shares it through BoardStatistic.mastermindDatabase, reads per-board
 * summaries and delivers them to the listener on the main dispatcher.
 */
package app.statistics

import android.content.Context
import dk.calrinix.mastermind.database.MastermindDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GameStatisticsLoader(private val context: Context?, private val listener: (List<*>) -> Unit) {
    suspend fun load() {
        try {
            BoardStatistic.mastermindDatabase = MastermindDatabase.getInstance(context!!)

            val dao = BoardStatistic.mastermindDatabase.gameStatisticsDao()
            // Totals, averages and extremes for each colors/rows/columns combination
            val list = dao.getBoardStatistics()

            CoroutineScope(Dispatchers.Main).launch {
                listener(list)
            }
        } catch (e: Exception) {
            // A null context fails at the !! above, so this check then skips the listener; any
            // other failure yields an empty list.
            if (context != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    listener(listOf<BoardStatistic>())
                }
            }
        }

    }
}
