/*
 * Draws one bank entry in the BLIK bank picker as a radio-style row. The listener is given at
 * create time and kept in the holder. bind sets the checked or unchecked radio drawable, shows or
 * hides cardInfo from the item's selectBank flag, and sends taps back to the listener with the
 * bound item.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkoutV6.adapters.BankBlikAdapter
import pl.com.ralmetra.centauros.checkoutV6.model.BankBlik
import pl.com.ralmetra.centauros.databinding.ItemSelectBankBlikBinding

/**
 * listener is a var, so it can be replaced after creation, and because the click lambda reads it
 * at tap time, the latest listener gets the call.
 */
class SelectBankBlikViewHolder(
    val binding: ItemSelectBankBlikBinding,
    var listener: BankBlikAdapter.BankBlikAdapterListener,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: BankBlikAdapter.BankBlikAdapterListener): SelectBankBlikViewHolder {
            val binding = ItemSelectBankBlikBinding.bind(parent.inflateLayout(R.layout.item_select_bank_blik))
            return SelectBankBlikViewHolder(binding, listener)
        }
    }

    fun bind(item: BankBlik) {
        with(binding) {
            if (item.selectBank) {
                bankBlikGroup.setStartDrawable(R.drawable.payment_method_radio_button_checked_v6)
                cardInfo.show()
            } else {
                bankBlikGroup.setStartDrawable(R.drawable.payment_method_radio_button_unchecked_v6)
                cardInfo.hide()
            }
            bankBlikGroup.text = item.bank.appLabel
            bankBlikName.text = item.bank.appLabel
            bankBlikGroup.setOnClickListener {
                listener.selectBankBlik(item)
            }
        }
    }
}
