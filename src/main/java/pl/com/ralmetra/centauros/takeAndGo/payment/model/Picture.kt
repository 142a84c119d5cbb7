/*
 * Holds one picture's id and a string for each of four sizes; only large may be null.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.model

import java.io.Serializable

data class Picture(
        val id: Int,
        val mini: String,
        val medium: String,
        val small: String,
        val large: String?
): Serializable
