/*
 * Holds four nullable strings about an expired pickup, compared by value.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

data class PickupExpired(
    val pickupExpiredMessage: String?,
    val pickupExpiredDetails: String?,
    val pickupExpiredStatus: String?,
    val pickupExpiredMessageDetails: String?,
)
