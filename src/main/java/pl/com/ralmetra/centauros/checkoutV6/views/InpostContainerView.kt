/*
 * Shows the selected InPost delivery point, or a no-shop-selected button when there is none. Each
 * bind call chooses between the two states. For a point, it builds a title from a localized type
 * label and the point name, plus a multi-line address. The same label goes to the availability
 * card as its title. The card's callbacks are copied from this view's properties during bind, so
 * they should be assigned first, and both buttons invoke the same onShopClickListener.
 */
package pl.com.ralmetra.centauros.checkoutV6.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.InpostBinding
import enums.PointType
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.inpost.model.DeliveryPoint

class InpostContainerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated without attaching; init adds the root as this layout's only child.
     */
    val binding by lazy { InpostBinding.inflate(LayoutInflater.from(context), this, false) }

    var onShopClickListener: (() -> Unit)? = null
    /**
     * These callbacks take effect on the card only when bind runs with a non-null point, since
     * that is the only place they are copied.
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

    fun bind(point: DeliveryPoint?, customerBasketAvailability: ResponseCustomerBasketAvailability) {
        // With no point, only the no-shop-select view stays visible, and it acts as the select
        // button.
        if (point == null) {
            binding.inpostDeliveryPoint.hide()
            binding.inpostAddressDetails.hide()
            binding.inpostChangeShopButton.hide()
            binding.inpostNoShopSelect.show()
            binding.cardInfoAvailability.hide()
        } else {
            binding.inpostDeliveryPoint.show()
            binding.inpostAddressDetails.show()
            binding.inpostChangeShopButton.show()
            binding.inpostNoShopSelect.hide()
            binding.cardInfoAvailability.show()

            // The point type is compared with the enum codes; any other code yields an empty
            // label, so the title becomes a leading space followed by the name.
            val type = when(point.pointType) {
                PointType.ParcelPoint.code -> context.getString(R.string.parcel_point)
                PointType.ParcelLocker.code -> context.getString(R.string.parcel_locker)
                else -> ""
            }
            binding.inpostDeliveryPoint.text = "$type ${point.name}"
            // Example: street "Polna 3", flat "2", post code "00-001", city "X" and info "Y" give
            // "ul. Polna 3 / 2, 00-001 X", then a new line and "Y"; flat and info are skipped when
            // null or empty.
            var localAddress = "ul. ${point.street}"
            if (!point.flatNumber.isNullOrEmpty()) localAddress += " / ${point.flatNumber}"
            localAddress += ", ${point.postCode} ${point.city}"
            if (!point.info.isNullOrEmpty()) localAddress += "\n${point.info}"

            binding.inpostAddressDetails.text = localAddress
            // The card receives the same type label, so an unknown type also gives it an empty
            // title.
            binding.cardInfoAvailability.showTitleAndTime(type, point.openingHours, customerBasketAvailability)
            binding.cardInfoAvailability.onShowNonAvailabilityClickListener = onShowNonAvailabilityClickListener
            binding.cardInfoAvailability.onOpenDialog = onOpenDialog
        }
        // The click handlers are reattached on every bind, replacing the earlier ones.
        binding.inpostChangeShopButton.setOnClickListener { onChangePointClick(it) }
        binding.inpostNoShopSelect.setOnClickListener { onSelectPointClick(it) }
    }
}
