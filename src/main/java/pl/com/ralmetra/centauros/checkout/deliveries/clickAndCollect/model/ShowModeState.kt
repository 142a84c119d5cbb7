/*
 * Names the two ways the pickup-shop picker can be displayed: a plain list, or a map that may hold
 * a chosen shop.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model

import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

sealed class ShowModeState {
    object ModeList : ShowModeState()
    data class ModeMap(
        val selectedShop: ShopInformationV5? = null
    ) : ShowModeState()
}
