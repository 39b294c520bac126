/*
 * Loads the stored cells for one gameId and passes them to the BoardLambda on the main dispatcher,
 * after storing the database on BoardStatistic. If anything fails while context is non-null, the
 * lambda gets an empty list instead.
 */
package app.statistics

import android.content.Context
import dk.calrinix.mastermind.database.MastermindDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.BoardLambda

class RowColumnStatisticsLoader(private val context: Context?, private val gameId: Long, private val listener: BoardLambda) {
    suspend fun load() {
        try {
            BoardStatistic.mastermindDatabase = MastermindDatabase.getInstance(context!!)

            val dao = BoardStatistic.mastermindDatabase.rowColumnStatisticsDao()
            val list = dao.get(gameId)

            CoroutineScope(Dispatchers.Main).launch {
                listener(list)
            }
        } catch (e: Exception) {
            // With a null context the !! throws and this check suppresses the callback entirely.
            if (context != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    listener(listOf<gamestats.CellColor>())
                }
            }
        }
    }
}
