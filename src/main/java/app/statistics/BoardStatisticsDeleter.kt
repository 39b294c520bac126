/*
 * Removes one board's game statistics through BoardStatistic.mastermindDatabase, which must
 * already be set, as the loaders below do.
 */
package app.statistics

class BoardStatisticsDeleter(private val colors: Int, private val rows: Int, private val columns: Int) {
    suspend fun delete() {
        val database = BoardStatistic.mastermindDatabase

        val dao = database.gameStatisticsDao()
        dao.delete(colors, rows, columns)
    }
}
