/*
 * List screen for InPost points, built on the generic delivery list fragment, which receives the
 * empty-state and section-header strings from here. Choosing a row confirms that point through the
 * view model straight away, with no details sheet.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.fragment

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryListFragment
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.viewModel.InpostViewModel

class InpostListFragment : RalmetraBaseDeliveryListFragment<
        InpostPoint,
        PointListState<InpostPoint>,
        ShowModeState<InpostPoint>,
        InpostViewModel
        >() {

    override val titleEmptyViewId = R.string.search_inpost_points_empty_title
    override val subtitleEmptyViewId = R.string.search_inpost_points_empty_subtitle
    override val recentChoosedId = R.string.recent_choosed
    override val nearestParcelId = R.string.nearest_parcel

    override val viewModelClass : Class<InpostViewModel>
        get() = InpostViewModel::class.java

    // The row callback is set after the base setup has run.
    override fun initUi() {
        super.initUi()
        // The keyboard is hidden first. isSelectFromList is set before setReturnPoint so the flag
        // is already true when the view model handles the chosen point.
        adapter.listenerInpost = {
            hideKeyboard()
            viewModel.isSelectFromList = true
            viewModel.setReturnPoint(it)
        }
    }
}
