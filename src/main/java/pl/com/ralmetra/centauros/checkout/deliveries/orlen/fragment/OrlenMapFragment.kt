/*
 * Google Maps variant of the Orlen map screen. It attaches the Orlen cluster renderer, turns a
 * marker tap into a selected point in the view model, and shows the details dialog for that point,
 * whose button calls setReturnPoint.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.fragment

import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapFragment
import com.google.android.gms.maps.GoogleMap
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.dialog.SelectedOrlenPointDetailsDialog
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.ClusterOrlenPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenClusterRenderer
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.viewModel.OrlenViewModel
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability

@AndroidEntryPoint
class OrlenMapFragment :
    RalmetraBaseDeliveryMapFragment<ClusterOrlenPoint, OrlenPoint, PointListState<OrlenPoint>, ShowModeState<OrlenPoint>, OrlenViewModel>() {
    override val viewModelClass: Class<OrlenViewModel> = OrlenViewModel::class.java

    override fun setSettings(googleMap: GoogleMap) {
        // clusterManager must already exist when setSettings runs, or the !! throws. The same
        // renderer is kept in the renderer field and set on the manager.
        renderer = OrlenClusterRenderer(requireContext(), googleMap, clusterManager!!)
        clusterManager?.renderer = renderer as OrlenClusterRenderer

        clusterManager?.setOnClusterItemClickListener { selectedItem ->
            viewModel.setSelectedPoint(selectedItem.point)
            // Returning true marks the tap as handled, so the default marker-click behaviour does
            // not run.
            true
        }
    }

    /**
     * Same rule as the HMS variant: a new dialog opens only when none is showing a point with the
     * same name.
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
