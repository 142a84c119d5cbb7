/*
 * Holds a single integer type value and nothing else, compared by value.
 */
package pl.com.ralmetra.centauros.delivery.model

data class AvailableDeliveryResponse(
    val type: Int
)
