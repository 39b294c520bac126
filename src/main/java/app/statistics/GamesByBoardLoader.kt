/*
 * Stores the database on BoardStatistic, loads the games played on one colors/rows/columns board
 * and passes them to GamesListener.onGames on the main dispatcher.
 */
package app.statistics

import android.content.Context
import dk.calrinix.mastermind.database.MastermindDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.GamesListener

class GamesByBoardLoader(private val context: Context?, private val colors: Int, private val rows: Int, private val columns: Int, private val listener: GamesListener) {
    suspend fun load() {
        try {
            BoardStatistic.mastermindDatabase = MastermindDatabase.getInstance(context!!)

            val dao = BoardStatistic.mastermindDatabase.gameStatisticsDao()
            // Games played on this board, newest first
            val list = dao.getGameStatistics(colors, rows, columns)

            // Delivery runs in a fresh main-thread scope, so load returns without waiting for
            // onGames.
            CoroutineScope(Dispatchers.Main).launch {
                listener.onGames(list)
            }
        } catch (e: Exception) {
            // With a null context no callback happens; other failures send an empty list.
            if (context != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    listener.onGames(listOf())
                }
            }
        }
    }
}
