/*
 * Pairs an optional shop record with a Float distance to that shop.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.model

import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

data class GeoLocationShop (
    val shopInformationV5: ShopInformationV5?,
    val distance: Float
)
