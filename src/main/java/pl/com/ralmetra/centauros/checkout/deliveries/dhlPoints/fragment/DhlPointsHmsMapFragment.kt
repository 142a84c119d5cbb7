/*
 * Shows a DHL point picked on the HMS map in a details dialog, reusing the base map fragment's
 * list and selection state for DhlPoint. Confirming in the dialog calls
 * viewModel.setReturnPoint(), so the choice goes back through DhlPointsViewModel instead of being
 * handled here.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.fragment

import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryHmsMapFragment
import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.dialog.SelectedDhlPointDetailsDialog
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.viewModel.DhlPointsViewModel
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability

@AndroidEntryPoint
class DhlPointsHmsMapFragment :
    RalmetraBaseDeliveryHmsMapFragment<DhlPoint, PointListState<DhlPoint>, ShowModeState<DhlPoint>, DhlPointsViewModel>() {

    override val viewModelClass: Class<DhlPointsViewModel>
        get() = DhlPointsViewModel::class.java

    override fun performShowSelectedPoint(point: DhlPoint) {
        // If the stored dialog is a SelectedDhlPointDetailsDialog whose point has the same name,
        // the call returns early so a repeated selection of that point doesn't stack a second
        // dialog.
        if ((dialog as? SelectedDhlPointDetailsDialog)?.point != null && (dialog as? SelectedDhlPointDetailsDialog)?.point?.name.orEmpty() == point.name) {
            return
        }

        dialog = SelectedDhlPointDetailsDialog(point) {
            viewModel.setReturnPoint()
        }
        dialog?.show(childFragmentManager, "DIALOG")
    }

    override fun performShowSelectedPoint(point: ResponseCustomerBasketAvailability) {
        TODO("Not yet implemented")
    }
}
