/*
 * Records one game's outcome, elapsed time, guess counts, points and learning-mode flag.
 */
package dk.calrinix.mastermind.model

import androidx.annotation.Keep

/**
 * Every property has a default, so GameResult() builds an empty result.
 */
@Keep
data class GameResult(
    val gameWon: Boolean = false,
    val configuration: String = "",
    val elapsedSeconds: Long = 0L,
    val numberOfGuesses: Int = 0,
    val numberOfNonCompletedAttempts: Int = 0,
    val points: Int = 0,
    val learningModeEnabled: Boolean = false
)
