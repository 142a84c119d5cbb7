/*
 * Holds an id and four image variants, each a non-null String.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

data class Picture(
    val id: Int,
    val mini: String,
    val medium: String,
    val small: String,
    val large: String
): Serializable
