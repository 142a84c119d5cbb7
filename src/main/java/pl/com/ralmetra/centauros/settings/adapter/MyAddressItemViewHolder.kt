/*
 * Shows one saved address row: a default-address selector, two lines of address text and a "more"
 * button. bind first draws the selector from the address's isDefault flag. It then wires the
 * selector to report the address id through the model's onClickDefault, and the "more" button to
 * pass the whole Address to the given callback. handleCheckBox and the selector's click handler
 * apply the same look: text, radio drawable and stroke width 2 or 1.
 */
package pl.com.ralmetra.centauros.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.databinding.ViewholderMyAddressItemBinding
import pl.com.ralmetra.centauros.settings.model.Address
import pl.com.ralmetra.centauros.settings.model.AddressDataModel

class MyAddressItemViewHolder(
    val binding: ViewholderMyAddressItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(addressDataModel: AddressDataModel, onClickMore: (Address) -> Unit) {
        handleCheckBox(addressDataModel.address.isDefault)
        // On click the look is redrawn from the same model's isDefault, so it only changes once a
        // new model is bound. After that, the id is handed to onClickDefault.
        binding.selector.setOnClickListener {
            if (addressDataModel.address.isDefault) {
                binding.selector.text = "Domyślny"
                binding.selector.setStartDrawable(R.drawable.radio_button_selected)
                binding.root.setStrokeWidth(2)
            } else {
                binding.selector.text = "Ustaw jako domyślny"
                binding.selector.setStartDrawable(R.drawable.radio_button_unselected)
                binding.root.setStrokeWidth(1)
            }
            addressDataModel.onClickDefault.invoke(addressDataModel.address.id)
        }

        // The flat part is added only when local is non-null and non-empty. For example, street
        // "Polna", number 5 and local "2" give "Polna 5/2", while an empty local gives "Polna 5".
        val stringAddress = if (addressDataModel.address.local?.isNotEmpty() == true) {
            "${addressDataModel.address.street} ${addressDataModel.address.number}/${addressDataModel.address.local ?: ""}"
        } else {
            "${addressDataModel.address.street} ${addressDataModel.address.number}"
        }

        // The second line is the postal code formatted by FormatUtils.getZipCode, followed by the
        // city.
        binding.txtAddress.text =
            "$stringAddress\n" + "${FormatUtils.getZipCode(addressDataModel.address.postalCode)} ${addressDataModel.address.city}"

        binding.more.setOnClickListener {
            onClickMore.invoke(addressDataModel.address)
        }

    }

    /**
     * Sets the starting look when a row is bound. A default address gets the selected radio and a
     * thicker stroke of 2.
     */
    private fun handleCheckBox(selected: Boolean) {
        if (selected) {
            binding.selector.text = "Domyślny"
            binding.selector.setStartDrawable(R.drawable.radio_button_selected)
            binding.root.setStrokeWidth(2)
        } else {
            binding.selector.text = "Ustaw jako domyślny"
            binding.selector.setStartDrawable(R.drawable.radio_button_unselected)
            binding.root.setStrokeWidth(1)
        }
    }

}
