/*
 * Huawei Mobile Services map screen for InPost points, built on the generic HMS delivery map
 * fragment. When the base class asks it to show a selected point, it opens a details bottom sheet
 * whose button confirms that point through the view model.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.fragment

import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryHmsMapFragment
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.dialog.SelectedInpostPointDetailsDialog
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.viewModel.InpostViewModel
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability

@AndroidEntryPoint
class InpostHmsMapFragment : RalmetraBaseDeliveryHmsMapFragment<
        InpostPoint,
        PointListState<InpostPoint>,
        ShowModeState<InpostPoint>,
        InpostViewModel
        >() {

    override val viewModelClass : Class<InpostViewModel>
        get() = InpostViewModel::class.java

    override fun performShowSelectedPoint(point: ResponseCustomerBasketAvailability) {
        TODO("Not yet implemented")
    }

    // Opens a new sheet only if the current one has no point or shows a point with a different
    // name. Tapping the same point twice leaves the open sheet as it is, while tapping a point
    // named differently replaces it.
    override fun performShowSelectedPoint(point: InpostPoint) {
        if ((dialog as? SelectedInpostPointDetailsDialog)?.point == null
            || ((dialog as? SelectedInpostPointDetailsDialog)?.point?.name
                .orEmpty()) != point.name
        ) {
            val dialog = SelectedInpostPointDetailsDialog(point) {
                // Confirming calls setReturnPoint with no argument, so the view model acts on the
                // point it already holds.
                viewModel.setReturnPoint()
            }

            // The new sheet is stored in the shared dialog field so the next call can compare
            // names against it.
            this@InpostHmsMapFragment.dialog = dialog
            this@InpostHmsMapFragment.dialog?.show(childFragmentManager, "DIALOG")
        }
    }
}
