/*
 * Immutable value pairing a display text with a minimum cart price.
 */
package pl.com.ralmetra.centauros.delivery.model

data class DeliveryDiscountInfo(
        val text: String,
        val minRequiredCartPrice: Double
)
