/*
 * Creates and binds the Ralmetra Go add-card row: create inflates the layout into the given parent
 * and wraps it in its binding, and bind wires the tap, with no other state kept between the two
 * calls.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkoutV6.adapters.CardAdapterV6
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentAddCardRalmetraGoBinding

/**
 * Ralmetra Go layout of the add-card row. It behaves like PaymentAddCardViewHolder; only the
 * layout and the clickable view differ.
 */
class PaymentAddCardViewHolderRalmetraGo(val binding: ViewholderPaymentAddCardRalmetraGoBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): PaymentAddCardViewHolderRalmetraGo {
            // ViewBinding's bind requires every view the binding declares, including addNewCard,
            // to be present in the inflated layout.
            val binding =
                ViewholderPaymentAddCardRalmetraGoBinding.bind(parent.inflateLayout(R.layout.viewholder_payment_add_card_ralmetra_go))
            return PaymentAddCardViewHolderRalmetraGo(binding)
        }
    }

    /**
     * Only a tap on addNewCard, not on the whole row, calls onClickAddNewCard, and each bind
     * replaces the previous listener.
     */
    fun bind(cardAdapterListenerV6: CardAdapterV6.CardAdapterListenerV6) {
        binding.addNewCard.setOnClickListener {
            cardAdapterListenerV6.onClickAddNewCard()
        }
    }
}
