/*
 * Shows DHL points on a Google map as clustered markers, wrapping each DhlPoint in a
 * ClusterDhlPoint and drawing them with DhlPointsClusterRenderer. A marker tap sends the point to
 * the view model as the selected point, and performShowSelectedPoint opens a details dialog whose
 * confirm callback sets the return point. clusterManager must already be set when setSettings
 * runs, because the non-null cast that builds the renderer throws if it is null.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.fragment

import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.dialog.SelectedDhlPointDetailsDialog
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.ClusterDhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPointsClusterRenderer
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.viewModel.DhlPointsViewModel
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability

@AndroidEntryPoint
class DhlPointsMapFragment :
    RalmetraBaseDeliveryMapFragment<ClusterDhlPoint, DhlPoint, PointListState<DhlPoint>, ShowModeState<DhlPoint>, DhlPointsViewModel>() {

    override val viewModelClass: Class<DhlPointsViewModel>
        get() = DhlPointsViewModel::class.java

    override fun setSettings(googleMap: GoogleMap) {
        renderer = DhlPointsClusterRenderer(requireContext(), googleMap, clusterManager as ClusterManager<ClusterDhlPoint>)
        clusterManager?.renderer = renderer as DhlPointsClusterRenderer
        // Returning true tells the cluster manager the click was handled, so the map's default
        // marker handling does not also run.
        clusterManager?.setOnClusterItemClickListener {
            viewModel.setSelectedPoint(it.point)
            return@setOnClusterItemClickListener true
        }
    }

    override fun performShowSelectedPoint(point: ResponseCustomerBasketAvailability) {
        TODO("Not yet implemented")
    }

    override fun performShowSelectedPoint(point: DhlPoint) {
        // A stored dialog for a point with the same name means that point is already being shown,
        // so no new dialog is created.
        if ((dialog as? SelectedDhlPointDetailsDialog)?.point != null && (dialog as? SelectedDhlPointDetailsDialog)?.point?.name.orEmpty() == point.name) {
            return
        }

        dialog = SelectedDhlPointDetailsDialog(point) {

            viewModel.setReturnPoint()
        }
        dialog?.show(childFragmentManager, "DIALOG")
    }
}
