package app.statistics

import dk.calrinix.mastermind.database.MastermindDatabase

/**
 * One board size's figures from game_statistics, set by GameStatisticsQuery. A BoardStatistic
 * without games is a marker row of BoardStatsAdapter.
 */
class BoardStatistic(@JvmField val colors: Int, @JvmField val rows: Int, @JvmField val columns: Int) {
    @JvmField var games = 0
    @JvmField var wins = 0
    @JvmField var losses = 0
    @JvmField var learningModeGames = 0
    @JvmField var uniqueColorGames = 0
    @JvmField var totalPoints = 0
    @JvmField var averagePoints = 0.0
    @JvmField var maxPoints = 0
    @JvmField var minSeconds = 0
    @JvmField var maxSeconds = 0
    @JvmField var averageSeconds = 0.0
    @JvmField var averageWinSeconds = 0.0
    @JvmField var totalSeconds = 0
    @JvmField var minGuesses = 0
    @JvmField var maxGuesses = 0
    @JvmField var averageGuesses = 0.0
    @JvmField var totalGuesses = 0
    @JvmField var totalHints = 0
    @JvmField var averageHints = 0.0
    @JvmField var maxHints = 0

    // BoardLambda reads the number of games as count.
    val count get() = games

    fun hasData() = games > 0

    companion object {
        // The shared database: Java sets it as database, Kotlin reads it as mastermindDatabase.
        lateinit var database: MastermindDatabase
        var mastermindDatabase: MastermindDatabase
            get() = database
            set(value) {
                database = value
            }
    }
}
