/*
 * Row types for the nearby-shop list: a title, an update banner and one entry per shop
 * availability, each bound by a matching view holder.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.model

import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability

sealed class NearbyShopItems{
    data class Title(val isAllProducts:Boolean) : NearbyShopItems()
    data class UpdateInformation(val availabilityUpdatedOn:String, val isEmpty: Boolean) : NearbyShopItems()
    data class Shop(val basketAvailability: ResponseCustomerBasketAvailability) : NearbyShopItems()

    /**
     * Compares runtime class alone; no field values are checked in this method.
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
