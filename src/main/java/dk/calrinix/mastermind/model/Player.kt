/*
 * Holds a player's name and email, both reassignable after construction.
 */
package dk.calrinix.mastermind.model

import androidx.annotation.Keep

@Keep
data class Player(
    var name: String,
    var email: String
)
