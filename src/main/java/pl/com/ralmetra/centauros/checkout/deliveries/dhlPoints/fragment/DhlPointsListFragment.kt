/*
 * Lists DHL points with the shared delivery list fragment, giving it the empty-view and
 * section-header string resources plus the view model class. Tapping a row hides the keyboard,
 * marks the choice as made from the list and passes the point to the view model as the return
 * point.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.fragment

import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryListFragment
import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.viewModel.DhlPointsViewModel

@AndroidEntryPoint
class DhlPointsListFragment :
    RalmetraBaseDeliveryListFragment<DhlPoint, PointListState<DhlPoint>, ShowModeState<DhlPoint>, DhlPointsViewModel>() {

    override val titleEmptyViewId: Int
        get() = R.string.search_inpost_points_empty_title
    override val subtitleEmptyViewId: Int
        get() = R.string.search_hdl_points_empty_subtitle
    override val recentChoosedId: Int
        get() = R.string.recent_choosed
    override val nearestParcelId: Int
        get() = R.string.nearest_parcel
    override val viewModelClass: Class<DhlPointsViewModel>
        get() = DhlPointsViewModel::class.java

    override fun initUi() {
        super.initUi()
        // isSelectFromList is set before setReturnPoint(it) is called, so the flag is already true
        // when the view model receives the point.
        adapter.listenerDhl = {
            hideKeyboard()
            viewModel.isSelectFromList = true
            viewModel.setReturnPoint(it)
        }
    }
}
