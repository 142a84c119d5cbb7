/*
 * Display modes: ModeList holds nothing, while ModeMap may hold a selected ShopInformationV5, null
 * unless one is given.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop.model

import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

sealed class ShowModeState {
    data object ModeList : ShowModeState()
    data class ModeMap(
        val selectedShop: ShopInformationV5? = null
    ) : ShowModeState()
}
