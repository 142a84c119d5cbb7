/*
 * A bottom sheet that shows one shop's availability for the current basket: its address, hours and
 * distance, plus buttons to pick that shop or look at nearby ones. The constructor supplies the
 * data, the header mode and the listener. onCreateView inflates the binding, onViewCreated fills
 * it and routes clicks to the listener, and onStart expands the sheet fully. In header mode the
 * shop button and header are swapped for a different header view.
 */
package pl.com.ralmetra.centauros.delivery.dialog

import a10.DialogDetailsAvailabilityBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import h10.DeliveryDialogListener
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkoutV6.dialog.InformationUpdateDataDialog
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability

class DetailsAvailabilitySelectedDeliveryDialog(
    availability: ResponseCustomerBasketAvailability? = null,
    private var headerMode: Boolean = false,
    private val listener: DeliveryDialogListener? = null
) : BottomSheetDialogFragment() {

    var availability: ResponseCustomerBasketAvailability? = availability
        private set

    private lateinit var binding: DialogDetailsAvailabilityBinding

    private fun showInformationUpdateDialog(availability: ResponseCustomerBasketAvailability) {
        InformationUpdateDataDialog(
            availability.availabilityUpdatedOn.orEmpty()
        ).show(childFragmentManager, "DIALOG")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132017514)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDetailsAvailabilityBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // The setter is private, so this is the only place outside construction that changes the
        // value; it is cleared once the fragment is destroyed.
        availability = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The parent of the inflated root is the sheet container that BottomSheetBehavior is
        // attached to; onStart runs after onViewCreated, so requireView() has a view here.
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the sheet has no
        // availability or listener and closes.
        if (listener == null) return dismiss()

        availability?.shop?.address.let {
            binding.address.text = "${it?.city}, ${it?.street?.trim()}"
        }

        binding.hours.text = availability?.shop?.formattedHours

        availability?.shop?.distance.let { distance ->
            if ((distance ?: 0.0) > 0) {
                binding.distance.show()
                // Uses the default locale, so a distance of 2.345 shows with one decimal, e.g.
                // "2.3 KM"; a null or zero distance hides the label.
                binding.distance.text = String.format("%.1f KM", distance)
            } else {
                binding.distance.hide()
            }
        }

        if ((availability?.productsAvailability?.numberOfAvailableProductsInCart ?: 0) > 0) {
            binding.selectShop.show()
        } else {
            binding.selectShop.hide()
        }

        // This runs after the check above and can override it: available 3 and unavailable 0
        // leaves only selectShopRed visible, while available 3 and unavailable 1 shows selectShop
        // and openNearbyShop.
        if ((availability?.productsAvailability?.numberOfNoAvailableProductsInCart ?: 0) > 0) {
            binding.openNearbyShop.show()
            binding.selectShopRed.hide()
        } else {
            binding.selectShopRed.show()
            binding.selectShop.hide()
            binding.openNearbyShop.hide()
        }

        binding.selectShop.setOnClickListener {
            // listener is a val, so the early return above lets it be used here without a null
            // check.
            listener.onSelectShop()
        }

        binding.selectShopRed.setOnClickListener {
            listener.onSelectShop()
        }

        binding.openNearbyShop.setOnClickListener {
            listener.onOpenNearbyShop()
            dismiss()
        }

        availability?.let {
            binding.availabilityView.bind(
                availability = it,
                collapsed = true,
                isMainButton = headerMode
            )
            // The info dialog is shown through childFragmentManager, so it is tied to this sheet.
            binding.availabilityView.setOnOpenDialog { showInformationUpdateDialog(it) }
        }

        // This comes last, so it hides selectShop whatever the product counts chose.
        if (headerMode) {
            binding.selectShop.hide()
            binding.header.hide()
            binding.headerAvailability.show()
        }
    }

}
