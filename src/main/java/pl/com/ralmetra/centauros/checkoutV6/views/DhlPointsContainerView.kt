/*
 * Shows the selected DHL pickup point, or an empty state with a select button when none is chosen.
 * The binding is inflated once and attached in init, and each bind call switches the view between
 * the empty and filled states. In the filled state it writes the point's name and a formatted
 * address and configures the availability card. Both buttons lead to the same onShopClickListener.
 * The two availability callbacks reach the card only at bind time, so they must be set before bind
 * is called.
 */
package pl.com.ralmetra.centauros.checkoutV6.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.DhlPointsBinding
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.dhlPoints.model.DhlPoint

class DhlPointsContainerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent false, because init adds the root itself; touching binding in
     * init forces the inflation during construction.
     */
    val binding by lazy { DhlPointsBinding.inflate(LayoutInflater.from(context), this, false) }

    var onShopClickListener: (() -> Unit)? = null
    /**
     * Defaults are no-ops, so an unset callback does nothing; a new value reaches the card only on
     * the next bind with a non-null point.
     */
    var onShowNonAvailabilityClickListener: () -> Unit = { }
    var onOpenDialog: () -> Unit = { }

    init {
        addView(binding.root)
    }

    private fun onChangePointClick(v: View) {
        onShopClickListener?.invoke()
    }

    private fun onSelectPointClick(v: View) {
        onShopClickListener?.invoke()
    }

    /**
     * A null point hides the name, address, change button and card and shows only the select
     * button; a non-null point reverses all five.
     */
    fun bind(point: DhlPoint?, customerBasketAvailability: ResponseCustomerBasketAvailability) {
        if (point == null) {
            binding.deliveryPointName.hide()
            binding.addressDetails.hide()
            binding.buttonChangePoint.hide()
            binding.buttonSelectPoint.show()
            binding.cardInfoAvailability.hide()
        } else {
            binding.deliveryPointName.show()
            binding.addressDetails.show()
            binding.buttonChangePoint.show()
            binding.buttonSelectPoint.hide()
            binding.cardInfoAvailability.show()

            binding.deliveryPointName.text = point.name
            // Example: street "Polna", building "3", flat "2", zip "00-001", city "X" gives "ul.
            // Polna 3 / 2, " then a line break and "00-001 X".
            var localAddress = "ul. ${point.addressDetails.street} ${point.addressDetails.buildingNumber}"
            // The flat suffix is added only when the flat number is neither null nor empty.
            if (!point.addressDetails.flatNumber.isNullOrEmpty()) localAddress += " / ${point.addressDetails.flatNumber}"
            localAddress += ", \n${point.addressDetails.zipCode} ${point.addressDetails.city}"

            binding.addressDetails.text = localAddress
            binding.cardInfoAvailability.showCollectTime(point.openingHours, customerBasketAvailability)
            binding.cardInfoAvailability.onShowNonAvailabilityClickListener = onShowNonAvailabilityClickListener
            binding.cardInfoAvailability.onOpenDialog = onOpenDialog
        }
        // Handlers are set on every bind, replacing the previous ones rather than stacking.
        binding.buttonChangePoint.setOnClickListener { onChangePointClick(it) }
        binding.buttonSelectPoint.setOnClickListener { onSelectPointClick(it) }
    }
}
