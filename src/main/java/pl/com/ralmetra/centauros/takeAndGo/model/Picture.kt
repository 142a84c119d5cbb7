/*
 * Holds an image id with four size-variant strings; only large may be null.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable

data class Picture(
        val id: Int,
        val mini: String,
        val medium: String,
        val small: String,
        val large: String?
): Serializable
