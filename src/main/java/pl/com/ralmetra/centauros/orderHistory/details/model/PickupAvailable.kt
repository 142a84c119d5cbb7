/*
 * Holds four nullable pickup strings as an immutable value with generated equality.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

data class PickupAvailable(
    val pickupTokenMessage: String?,
    val pickupTimeMessage: String?,
    val pickupTimeValue: String?,
    val pickupTimeMessageDetails: String?,
)
