/*
 * Huawei-map (HMS) variant of the Orlen map screen; it supplies the view model class and opens the
 * point details dialog for a selected point.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.fragment

import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryHmsMapFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.dialog.SelectedOrlenPointDetailsDialog
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.viewModel.OrlenViewModel
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability

@AndroidEntryPoint
class OrlenHmsMapFragment :
    RalmetraBaseDeliveryHmsMapFragment<OrlenPoint, PointListState<OrlenPoint>, ShowModeState<OrlenPoint>, OrlenViewModel>() {

    override val viewModelClass: Class<OrlenViewModel> = OrlenViewModel::class.java

    /**
     * Opens a new dialog unless the current one already shows a point with the same name. With "A"
     * shown, selecting "A" again does nothing, while selecting "B" opens a new dialog. After a
     * dialog is destroyed its point is null, so the same point opens again.
     */
    override fun performShowSelectedPoint(point: OrlenPoint) {
        if ((dialog as? SelectedOrlenPointDetailsDialog)?.point == null ||
            (dialog as? SelectedOrlenPointDetailsDialog)?.point?.name.orEmpty() != point.name
        ) {
            dialog = SelectedOrlenPointDetailsDialog(point) {
                viewModel.setReturnPoint()
            }
            dialog?.show(childFragmentManager, "DIALOG")
        }
    }

    override fun performShowSelectedPoint(point: ResponseCustomerBasketAvailability) {
        TODO("Not yet implemented")
    }
}
