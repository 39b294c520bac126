/*
 * Deletes all game statistics through the DAO of the already-set shared database.
 */
package app.statistics

class StatisticsClearer {
    suspend fun clear() {
        val database = BoardStatistic.mastermindDatabase

        val dao = database.gameStatisticsDao()
        dao.deleteAll()
    }
}
