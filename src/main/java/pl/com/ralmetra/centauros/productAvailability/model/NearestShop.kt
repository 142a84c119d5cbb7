/*
 * Holds one nearby shop with its address, location, shop number and distance as a Double.
 */
package pl.com.ralmetra.centauros.productAvailability.model

import pl.com.ralmetra.centauros.productAvailability.model.Address
import pl.com.ralmetra.centauros.productAvailability.model.ShopLocation

data class NearestShop(
    val address: Address,
    val distance: Double,
    val shopLocation: ShopLocation,
    val shopNumber: Int
)
