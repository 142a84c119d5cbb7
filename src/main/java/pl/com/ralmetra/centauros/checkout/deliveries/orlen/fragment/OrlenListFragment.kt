/*
 * List view of Orlen points: the base list fragment gets its empty-state texts, section header
 * texts and the view model. Tapping a point in the list returns it as the chosen one.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.fragment

import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryListFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.viewModel.OrlenViewModel

@AndroidEntryPoint
class OrlenListFragment :
    RalmetraBaseDeliveryListFragment<OrlenPoint, PointListState<OrlenPoint>, ShowModeState<OrlenPoint>, OrlenViewModel>() {

    override val titleEmptyViewId: Int = R.string.search_inpost_points_empty_title
    override val subtitleEmptyViewId: Int = R.string.search_orlen_points_empty_subtitle
    override val recentChoosedId: Int = R.string.recent_choosed
    override val nearestParcelId: Int = R.string.nearest_parcel
    override val viewModelClass: Class<OrlenViewModel> = OrlenViewModel::class.java

    override fun initUi() {
        super.initUi()
        // The keyboard is hidden and the flag is set before setReturnPoint, so the flag already
        // reads true while the point is being returned.
        adapter.listenerOrlen = {
            hideKeyboard()
            viewModel.isSelectFromList = true
            viewModel.setReturnPoint(it)
        }
    }
}
