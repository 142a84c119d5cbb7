/*
 * Google Maps screen for InPost points, built on the generic clustered map fragment. setSettings
 * fits it with an InPost cluster renderer and routes marker taps to the view model's selected
 * point. Showing a selected point opens the same details bottom sheet as the HMS map, and its
 * button confirms the choice.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.fragment

import com.google.android.gms.maps.GoogleMap
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapFragment
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.dialog.SelectedInpostPointDetailsDialog
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.ClusterInpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPointsClusterRenderer
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.viewModel.InpostViewModel
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability

class InpostMapFragment : RalmetraBaseDeliveryMapFragment<
        ClusterInpostPoint,
        InpostPoint,
        PointListState<InpostPoint>,
        ShowModeState<InpostPoint>,
        InpostViewModel
        >() {

    override val viewModelClass : Class<InpostViewModel>
        get() = InpostViewModel::class.java

    override fun setSettings(googleMap: GoogleMap) {
         // The renderer needs the cluster manager, so clusterManager must be set before
         // setSettings runs.
         renderer = InpostPointsClusterRenderer(requireContext(), googleMap, clusterManager!!)

        clusterManager?.renderer = renderer as InpostPointsClusterRenderer
        // Each cluster item wraps an InpostPoint; the view model receives the wrapped point, not
        // the marker item.
        clusterManager?.setOnClusterItemClickListener { point ->
            viewModel.setSelectedPoint(point.point)
            // Returning true marks the click as handled, so the map library does not move the
            // camera or open an info window by itself.
            true
        }
    }


    override fun performShowSelectedPoint(point: ResponseCustomerBasketAvailability) {
        TODO("Not yet implemented")
    }

    // Reuses the open sheet when it already shows a point with the same name. Otherwise it opens a
    // new sheet and stores it in the shared dialog field, and that sheet's button calls
    // setReturnPoint with no argument.
    override fun performShowSelectedPoint(point : InpostPoint){
        if ((dialog as? SelectedInpostPointDetailsDialog)?.point == null || ((dialog as? SelectedInpostPointDetailsDialog)?.point?.name.orEmpty()) != point.name) {
            val dialog = SelectedInpostPointDetailsDialog(point) {
                viewModel.setReturnPoint()
            }

            this@InpostMapFragment.dialog = dialog
            this@InpostMapFragment.dialog?.show(childFragmentManager, "DIALOG")
        }
    }
}
