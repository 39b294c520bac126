/*
 * Describes one game's board size, color choices, secret answer and players under a UUID.
 */
package dk.calrinix.mastermind.model

import androidx.annotation.Keep
import java.util.UUID

@Keep
data class GameSettings(
    val id: UUID,
    val numberOfRows: Int,
    val numberOfColumns: Int,
    val numberOfColors: Int,
    val optionColors: ArrayList<Int>,
    val correctAnswer: IntArray,
    val players: ArrayList<Player>
)
