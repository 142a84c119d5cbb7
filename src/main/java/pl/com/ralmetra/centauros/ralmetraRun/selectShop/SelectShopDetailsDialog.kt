/*
 * Shows a bottom sheet with one shop's city, street, opening hours and distance, and a single
 * select button that calls the listener passed in. The shop and the callback come through the
 * constructor; the view is filled once in onViewCreated, and the shop reference is cleared in
 * onDestroy.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.DialogSelectedShopDetailsBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class SelectShopDetailsDialog(var shop: ShopInformationV5?, val listener: () -> Unit) :
    BottomSheetDialogFragment() {

    private lateinit var binding: DialogSelectedShopDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeHiddenKeyboard)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectedShopDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            header.text = shop?.address?.city?.trim() ?: ""
            shopAddress.text = shop?.address?.street?.trim() ?: ""
            shop?.openHours?.let { openHoursDetails.setData(it) }
            // A null distance counts as 0.0, so the label is hidden. A distance of 3.26 shows as
            // "3.3 KM", using the default locale's decimal separator.
            if ((shop?.distance ?: 0.0) > 0) {
                distance.show()
                distance.text = "%.1f KM".format(shop?.distance)
            } else distance.hide()

            // Of the action views, only selectShopRed stays visible and handles taps.
            selectShop.hide()
            openNearbyShop.hide()
            availabilityProductsInfoView.hide()
            selectShopRed.show()
            selectShopRed.setOnClickListener {
                listener()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the shop reference once the fragment is destroyed.
        shop = null
    }
}
