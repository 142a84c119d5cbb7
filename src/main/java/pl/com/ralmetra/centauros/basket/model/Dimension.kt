/*
 * Holds nullable height, width, depth and weight values in one serializable object.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

data class Dimension(
    val height: Double?,
    val width: Double?,
    val depth: Double?,
    val weight: Double?
) : Serializable
