/*
 * Mutable, serializable promotion with a name and value; the defaults allow a no-argument
 * constructor.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

data class Promotion(
    var displayName: String? = null,
    var value: Double = 0.0
) : Serializable
