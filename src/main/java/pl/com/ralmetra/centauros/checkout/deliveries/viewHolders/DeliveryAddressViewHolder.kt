/*
 * Shows one saved delivery address as a selectable card in the checkout list. The address text is
 * built from the fields of the saved form, and the card background shows whether that form is
 * selected. The change, delete and card taps are each forwarded to the CheckoutListener, together
 * with the saved form or its id.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutDeliveryAddress
import pl.com.ralmetra.centauros.databinding.ViewholderDeliveryAddressBinding

class DeliveryAddressViewHolder(
    val binding: ViewholderDeliveryAddressBinding,
    val listener: CheckoutListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener): DeliveryAddressViewHolder {
            val binding = ViewholderDeliveryAddressBinding.bind(parent.inflateLayout(R.layout.viewholder_delivery_address))
            return DeliveryAddressViewHolder(binding, listener)
        }
    }

    /**
     * Each value is looked up by field type rather than by position. A missing fields list or a
     * missing field gives null, which the lines below turn into an empty string.
     */
    fun bind(item: CheckoutDeliveryAddress.Address) = with(binding) {
        val zipCode = item.savedForm.fields?.find { it.fieldType == FieldType.ZIPCODE }?.value
        val city = item.savedForm.fields?.find { it.fieldType == FieldType.CITY }?.value
        val street = item.savedForm.fields?.find { it.fieldType == FieldType.STREET }?.value
        val houseNumber = item.savedForm.fields?.find { it.fieldType == FieldType.HOUSE_NUMBER }?.value
        val localNumber = item.savedForm.fields?.find { it.fieldType == FieldType.LOCAL }?.value

        // Both branches set a background because a recycled holder may still show the previous
        // item's selected state.
        if (item.savedForm.isSelected) mainContainer.setBackgroundResource(R.drawable.background_checkout_view_holder_selected_rounded_16)
        else mainContainer.setBackgroundResource(R.drawable.background_checkout_view_holder_rounded_16)

        // The prefix is always written, so a form with no street or house number still renders the
        // prefix followed by spaces.
        var address = "ul. ${street ?: ""} ${houseNumber ?: ""}"
        // The local number is added only when it has text. For example, street "Polna", house "3"
        // and local "7" give "ul. Polna 3/7", while an empty local leaves "ul. Polna 3".
        if (!localNumber.isNullOrEmpty()) address += "/$localNumber"
        // The zip is formatted only when it exists. Otherwise the second line starts with a space
        // before the city.
        val zip = zipCode?.let { FormatUtils.getZipCode(it) } ?: ""

        addressView.text = "$address\n$zip ${city ?: ""}"

        // The click listeners are replaced on every bind, so each one captures the item currently
        // shown.
        change.setOnClickListener {
            listener.onClickEditAddressDelivery(item.savedForm)
        }

        delete.setOnClickListener {
            listener.onClickDeleteAddressDelivery(item.savedForm.id)
        }

        root.setOnClickListener {
            listener.onClickAddressDelivery(item.savedForm)
        }
    }
}
