/*
 * Callbacks for the delivery availability view: nearby shops, shop choice and expanding
 * unavailable products.
 */
package pl.com.ralmetra.centauros.checkout.interfaces

interface AvailabilitySelectedDeliveryListener {
    fun openNearbyShops()
    fun selectShop()
    fun onClickExpendNotAvailableProduct()
}
