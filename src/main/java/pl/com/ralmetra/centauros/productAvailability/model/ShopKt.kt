/*
 * Maps a Shop onto the ShopInformationV5 shape, leaving out productAvailability and the openHours
 * string.
 */
package pl.com.ralmetra.centauros.productAvailability.model

import pl.com.ralmetra.centauros.delivery.model.OpenHours
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

/**
 * A null shopOpenHours becomes a default OpenHours(), so the result never carries null hours.
 */
fun Shop.toShopInformationV5() = ShopInformationV5(
    shopNumber = shopNumber,
    shippingDestination = shippingDestination,
    openHours = shopOpenHours ?: OpenHours(),
    distance = distance,
    clickCollectEnabled = clickCollectEnabled,
    shopLocation = shopLocation,
    address = address
)
