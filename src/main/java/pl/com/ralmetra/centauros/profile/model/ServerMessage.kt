/*
 * Holds a server message and its id; either may be null.
 */
package pl.com.ralmetra.centauros.profile.model

data class ServerMessage(
        val id: Int?,
        val message: String?
)
