/*
 * Pairs a possibly absent shop record with its distance as a Float.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

data class GeoLocationShop(
        val shopInformationV5: ShopInformationV5?,
        val distance: Float,
)
