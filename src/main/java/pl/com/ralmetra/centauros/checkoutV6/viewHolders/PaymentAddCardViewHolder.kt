/*
 * Builds the list row that lets the user add a new payment card: create inflates the layout into
 * the parent and wraps its binding, and bind sends taps on the add-new view to the adapter's
 * listener.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkoutV6.adapters.CardAdapterV6
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentAddCardV6Binding

class PaymentAddCardViewHolder(val binding: ViewholderPaymentAddCardV6Binding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): PaymentAddCardViewHolder {
            val binding = ViewholderPaymentAddCardV6Binding.bind(parent.inflateLayout(R.layout.viewholder_payment_add_card_v6))
            return PaymentAddCardViewHolder(binding)
        }
    }

    /**
     * The click listener is set again on each bind, so a recycled row always reports to the
     * listener passed in most recently.
     */
    fun bind(cardAdapterListenerV6: CardAdapterV6.CardAdapterListenerV6) {
        binding.cardAddNew.setOnClickListener {
            cardAdapterListenerV6.onClickAddNewCard()
        }
    }
}
