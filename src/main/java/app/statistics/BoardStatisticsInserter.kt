package app.statistics

class BoardStatisticsInserter(private val colors: Int, private val rows: Int, private val columns: Int) {
    suspend fun insert() {
        val database = BoardStatistic.mastermindDatabase

        val dao = database.gameStatisticsDao()
        // Removes all stored games for this colors, rows and columns combination.
        dao.delete(colors, rows, columns)
    }
}
