/*
 * Callbacks a shop row raises to its host: a shop was chosen, or unavailable products should
 * expand.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.interfaces

import pl.com.ralmetra.centauros.checkout.model.ShopInformation

interface NearbyShopListener {
    fun selectShop(shop: ShopInformation)
    fun onClickExpendNotAvailableProduct()
}
