/*
 * Fits the shared delivery list fragment to shops. It supplies the empty-state and section-header
 * strings, the view model class, and a handler for tapped rows.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.fragment

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryListFragment
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.viewModel.ClickAndCollectViewModel
import pl.com.ralmetra.centauros.checkout.model.ShopInformation

class ClickAndCollectListFragment :
    RalmetraBaseDeliveryListFragment<ShopInformation, PointListState<ShopInformation>, ShowModeState<ShopInformation>, ClickAndCollectViewModel>() {
    override val titleEmptyViewId: Int
        get() = R.string.search_shop_empty_title

    override val subtitleEmptyViewId: Int
        get() = R.string.search_shop_empty_subtitle

    override val recentChoosedId: Int
        get() = R.string.recent_choosed

    override val nearestParcelId: Int
        get() = R.string.nearest_shops

    override val viewModelClass: Class<ClickAndCollectViewModel>
        get() = ClickAndCollectViewModel::class.java

    override fun initUi() {
        // The base setup runs first, so the row handler is assigned to the adapter only after the
        // base initialisation has finished.
        super.initUi()
        // A tapped shop first hides the keyboard, then goes to viewModel.showMap with false as its
        // second argument. What is displayed next is left to the view model.
        adapter.listenerPoint = { shop ->
            hideKeyboard()
            viewModel.showMap(shop, false)
        }
    }
}
