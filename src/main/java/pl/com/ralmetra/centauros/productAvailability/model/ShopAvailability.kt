/*
 * Pairs a shop number with its availability level and a courier-shop flag.
 */
package pl.com.ralmetra.centauros.productAvailability.model

data class ShopAvailability(
    val shopNumber: Int,
    val availabilityLevel: AvailabilityLevel,
    val isCourierShop: Boolean
)
