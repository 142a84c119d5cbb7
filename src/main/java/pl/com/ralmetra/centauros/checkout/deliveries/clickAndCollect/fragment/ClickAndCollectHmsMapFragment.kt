/*
 * Shows the selected shop's availability in a dialog on the Hms map variant of the delivery map,
 * backed by ClickAndCollectViewModel. The inherited dialog field holds the current
 * SelectedShopDetailsDialog. A new dialog is built only when the selected shop differs from the
 * one already shown. The dialog's actions go back to the view model: confirming the shop, posting
 * a nearby-shops event keyed by shop number, and sending the not-available event.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.fragment

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryHmsMapFragment
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.dialog.SelectedShopDetailsDialog
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.viewModel.ClickAndCollectViewModel
import pl.com.ralmetra.centauros.checkout.interfaces.AvailabilitySelectedDeliveryListener
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.utils.Event

@AndroidEntryPoint
class ClickAndCollectHmsMapFragment : RalmetraBaseDeliveryHmsMapFragment<ShopInformation, PointListState<ShopInformation>, ShowModeState<ShopInformation>, ClickAndCollectViewModel>() {
    /**
     * Tells the generic base fragment which view model type belongs to this screen.
     */
    override val viewModelClass: Class<ClickAndCollectViewModel>
        get() = ClickAndCollectViewModel::class.java

    override fun performShowSelectedPoint(point: ShopInformation) {
        TODO("Not yet implemented")
    }

    override fun performShowSelectedPoint(point: ResponseCustomerBasketAvailability) {
        // Skips rebuilding when the current dialog already shows this shop. With shop 12
        // displayed, selecting 12 again does nothing, while selecting 15 builds a new dialog. If
        // there is no SelectedShopDetailsDialog, or it holds no availability, a dialog is always
        // built.
        if ((dialog as? SelectedShopDetailsDialog)?.customerBasketAvailability == null || (dialog as? SelectedShopDetailsDialog)?.customerBasketAvailability?.shop?.shopNumber != point.shop?.shopNumber) {
            dialog =
                SelectedShopDetailsDialog(
                    point,
                    object : AvailabilitySelectedDeliveryListener {
                        override fun selectShop() {
                            viewModel.setReturnShop()
                        }

                        override fun openNearbyShops() {
                            // Nothing is posted when the point has no shop or no shop number.
                            point.shop?.shopNumber?.let {
                                viewModel.openNearbyShopEvent.postValue(Event(it))
                            }
                        }

                        override fun onClickExpendNotAvailableProduct() {
                            viewModel.sendEventCheckoutShowNotAvailable()
                        }
                    }
                )

            // Shown through childFragmentManager, so the dialog is managed as a child of this
            // fragment.
            dialog?.show(childFragmentManager, "DIALOG")
        }
    }

}
