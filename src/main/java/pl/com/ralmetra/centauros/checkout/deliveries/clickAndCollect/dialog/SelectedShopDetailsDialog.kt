/*
 * Shows a bottom sheet with one shop's city, street, opening hours and distance, then picks which
 * action buttons to show from the basket's delivery dates and product availability counts. The
 * shop data and the listener come in through the constructor; onViewCreated reads them once and
 * wires each button to a listener call. Selecting the shop leaves the sheet open, while opening
 * nearby shops also dismisses it. onDestroy drops the availability reference.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.interfaces.AvailabilitySelectedDeliveryListener
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.databinding.DialogSelectedShopDetailsBinding

/**
 * Because both parameters default to null, Kotlin also generates the no-argument constructor the
 * fragment framework needs when it recreates the dialog.
 */
class SelectedShopDetailsDialog(var customerBasketAvailability: ResponseCustomerBasketAvailability? = null, val listener: AvailabilitySelectedDeliveryListener? = null) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: DialogSelectedShopDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeHiddenKeyboard)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSelectedShopDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the dialog has no shop or
        // listener and closes.
        if (listener == null) return dismiss()
        val address = customerBasketAvailability?.shop?.address

        // Missing city or street leaves the text empty rather than showing "null".
        binding.header.text = address?.city?.trim() ?: ""
        binding.shopAddress.text = address?.street?.trim() ?: ""
        customerBasketAvailability?.shop?.openHours?.let {
            binding.openHoursDetails.setData(it)
        }
        // Distance is shown only when above zero, so 2.345 becomes "2.3 KM" with the default
        // locale's decimal separator; zero, negative or missing hides it.
        customerBasketAvailability?.shop?.distance?.let { distance ->
            if (distance > 0.0) {
                binding.distance.show()
                binding.distance.text = "%.1f KM".format(distance)
            } else binding.distance.hide()

        } ?: binding.distance.hide()

        val dates = customerBasketAvailability?.deliveryDates
        // With delivery dates, only the red select button stays visible and the availability view
        // is hidden.
        if (!dates.isNullOrEmpty()) {

            binding.selectShopRed.show()
            binding.selectShop.hide()
            binding.openNearbyShop.hide()
            binding.availabilityProductsInfoView.hide()
        } else {
            // Examples: 3 available and 0 unavailable shows only the red button, since the branch
            // below hides selectShop again; 2 and 1 shows selectShop and nearby shops; 0 and 2
            // shows nearby shops only.
            if ((customerBasketAvailability?.productsAvailability?.numberOfAvailableProductsInCart ?: 0) > 0) binding.selectShop.show()
            else {
                binding.selectShop.hide()
            }

            if ((customerBasketAvailability?.productsAvailability?.numberOfNoAvailableProductsInCart ?: 0) > 0) {
                binding.openNearbyShop.show()
                binding.selectShopRed.hide()

            } else {
                binding.selectShopRed.show()
                binding.selectShop.hide()
                binding.openNearbyShop.hide()
            }

            binding.selectShop.setOnClickListener {
                listener.selectShop()
            }
            binding.openNearbyShop.setOnClickListener {
                listener.openNearbyShops()
                dismiss()
            }

            // The availability view gets data only in this branch, because the dates branch hides
            // it.
            customerBasketAvailability?.let {
                binding.availabilityProductsInfoView.setData(it, true)
                binding.availabilityProductsInfoView.onClickExpend = {
                    listener.onClickExpendNotAvailableProduct()

                }
            }
        }
        // Wired in both branches, since the red button can be visible in either.
        binding.selectShopRed.setOnClickListener {
            listener.selectShop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        customerBasketAvailability = null
    }
}
