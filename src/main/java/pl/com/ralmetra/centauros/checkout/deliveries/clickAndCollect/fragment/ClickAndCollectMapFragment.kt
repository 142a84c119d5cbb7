/*
 * Google Maps variant of the shop delivery map. Markers are grouped through the inherited
 * clusterManager and drawn by ShopClusterRenderer. A tapped marker's shop is passed to the view
 * model as the selected point, and the selected shop's availability is shown in a
 * SelectedShopDetailsDialog. Dialog handling matches the Hms fragment: one dialog per shop number,
 * with its buttons calling back into ClickAndCollectViewModel.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.fragment

import com.google.android.gms.maps.GoogleMap

import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapFragment
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.dialog.SelectedShopDetailsDialog
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model.ClusterShopPoint
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model.ShopClusterRenderer
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.viewModel.ClickAndCollectViewModel
import pl.com.ralmetra.centauros.checkout.interfaces.AvailabilitySelectedDeliveryListener
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.utils.Event

class ClickAndCollectMapFragment :
    RalmetraBaseDeliveryMapFragment<ClusterShopPoint, ShopInformation, PointListState<ShopInformation>, ShowModeState<ShopInformation>, ClickAndCollectViewModel>() {
    override val viewModelClass: Class<ClickAndCollectViewModel>
        get() = ClickAndCollectViewModel::class.java

    /**
     * Requires clusterManager to exist before this runs, because the !! throws
     * NullPointerException otherwise. The renderer is stored in the inherited field and then
     * attached to the cluster manager.
     */
    override fun setSettings(googleMap: GoogleMap) {
        renderer = ShopClusterRenderer(requireContext(), googleMap, clusterManager!!)
        (renderer as? ShopClusterRenderer)?.let { renderer ->
            clusterManager?.renderer = renderer
        }
        // Returning true marks the click as consumed, so the map's default marker handling does
        // not run. Selection goes only through viewModel.setSelectedPoint.
        clusterManager?.setOnClusterItemClickListener {
            viewModel.setSelectedPoint(it.point)
            return@setOnClusterItemClickListener true
        }
    }

    override fun performShowSelectedPoint(point: ShopInformation) {
        TODO("Not yet implemented")
    }

    override fun performShowSelectedPoint(point: ResponseCustomerBasketAvailability) {
        // jesli juz otwarty fragment dla tego punktu to nie otwieraj go ponownie
        if ((dialog as? SelectedShopDetailsDialog)?.customerBasketAvailability == null || (dialog as? SelectedShopDetailsDialog)?.customerBasketAvailability?.shop?.shopNumber != point.shop?.shopNumber) {
            dialog =
                SelectedShopDetailsDialog(
                    point,
                    object : AvailabilitySelectedDeliveryListener {
                        override fun selectShop() {
                            viewModel.setReturnShop()
                        }

                        override fun openNearbyShops() {
                            // Posts only when the point carries a shop number.
                            point.shop?.shopNumber?.let {
                                viewModel.openNearbyShopEvent.postValue(Event(it))
                            }
                        }

                        override fun onClickExpendNotAvailableProduct() {
                            viewModel.sendEventCheckoutShowNotAvailable()
                        }
                    }
                )

            // Attached to childFragmentManager under the tag DIALOG, so its lifetime follows this
            // fragment.
            dialog?.show(childFragmentManager, "DIALOG")
        }
    }
}
