/*
 * Models the nearby-shop availability list as a closed set of row kinds: two fixed states, an
 * update-date row and a per-shop row wrapping one availability response.
 */
package pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.model

import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability

sealed class CheckAvailabilityNearbyShopItems {
    object AllProductAvailable : CheckAvailabilityNearbyShopItems()
    object AllProductNotAvailable : CheckAvailabilityNearbyShopItems()
    data class UpdateInformation(val availabilityUpdatedOn: String) : CheckAvailabilityNearbyShopItems()
    data class Shop(val basketAvailability: ResponseCustomerBasketAvailability) : CheckAvailabilityNearbyShopItems()

    /**
     * Objects compare by runtime class here; data classes still generate property-based equality,
     * because these base overrides are not final.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
