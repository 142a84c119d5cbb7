/*
 * Models which shop list is shown: three variants each carry a list of ShopInformation, and
 * EmptyView carries no data.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop.model

import pl.com.ralmetra.centauros.checkout.model.ShopInformation

sealed class ShopListState {
    data class Points(val shops: List<ShopInformation>) : ShopListState()
    data class Query(val shops: List<ShopInformation>) : ShopListState()
    data class Recently(val shops: List<ShopInformation>) : ShopListState()
    data object EmptyView : ShopListState()
}
