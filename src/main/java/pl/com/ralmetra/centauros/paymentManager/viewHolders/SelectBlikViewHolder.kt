/*
 * Shows one bank in the BLIK bank list as a radio-style row. bind takes the selection state from
 * the item, and a tap passes that item to the listener.
 */
package pl.com.ralmetra.centauros.paymentManager.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkoutV6.model.BankBlik
import pl.com.ralmetra.centauros.databinding.ViewHolderSelectBlikBinding
import pl.com.ralmetra.centauros.paymentManager.interfaces.BlikAdapterListener

class SelectBlikViewHolder(
    val binding: ViewHolderSelectBlikBinding,
    var listener: BlikAdapterListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BankBlik) =
        with(binding) {
            // Both branches set the drawable and the cardInfo visibility. A recycled holder
            // therefore never keeps state from the item it showed before.
            if (item.selectBank) {
                bankBlikGroup.setStartDrawable(R.drawable.redesign23_radio_selected)
                cardInfo.show()
            } else {
                bankBlikGroup.setStartDrawable(R.drawable.redesign23_radio_unselected)
                cardInfo.hide()
            }
            bankBlikGroup.text = item.bank.appLabel
            // The listener is set again on every bind, so a tap always reports the item currently
            // bound, not an earlier one.
            bankBlikGroup.setOnClickListener { listener.selectBankBlik(item) }
        }

    companion object{
        /**
         * Inflates the layout against parent and binds it, so callers need no layout id.
         */
        fun create(parent: ViewGroup, listener: BlikAdapterListener): SelectBlikViewHolder{
            val binding = ViewHolderSelectBlikBinding.bind(parent.inflateLayout(R.layout.view_holder_select_blik))
            return SelectBlikViewHolder(binding, listener)
        }
    }
}
