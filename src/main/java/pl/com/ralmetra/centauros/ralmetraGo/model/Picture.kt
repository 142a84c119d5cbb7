/*
 * Pairs a picture id with four size variants stored as strings.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

data class Picture(
    val id: Int,
    val large: String,
    val medium: String,
    val mini: String,
    val small: String
)
