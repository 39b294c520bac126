/*
 * Bundles players, settings text and result; result starts as an empty GameResult.
 */
package dk.calrinix.mastermind.model

import androidx.annotation.Keep

@Keep
data class GameTwoPlayersByEmail(
    val players: ArrayList<Player>,
    val settings: String,
    val result: GameResult = GameResult()
)
