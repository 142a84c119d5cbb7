/*
 * Serializable shop model holding address, location, availability and opening hours. openHours and
 * distance are var, so callers can change them on an existing instance; distance defaults to 0.0.
 */
package pl.com.ralmetra.centauros.productAvailability.model

import pl.com.ralmetra.centauros.productAvailability.model.Address
import pl.com.ralmetra.centauros.delivery.model.OpenHours
import pl.com.ralmetra.centauros.productAvailability.model.ShopLocation
import pl.com.ralmetra.centauros.delivery.model.prepareOpenHours
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import java.io.Serializable

data class Shop(
    val address: Address,
    val productAvailability: ProductAvailabilityTypes?,
    val shopLocation: ShopLocation,
    val shopNumber: Int,
    val shippingDestination: Int,
    val clickCollectEnabled: Boolean,
    var openHours: String,
    var distance: Double = 0.0,
    val shopOpenHours: OpenHours? = OpenHours()
) : Serializable {
    /**
     * Recomputed on each read, not stored; null when shopOpenHours is null.
     */
    val formattedHours
        get() = shopOpenHours?.prepareOpenHours()
}
