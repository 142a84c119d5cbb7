/*
 * Draws the card payment row of a checkout list and its nested list of saved cards. `create`
 * inflates the layout and wraps it in the holder, and `bind` is then called for each item shown.
 * `bind` uses the item's selected flag to choose between two groups and fills the nested list
 * through one shared `CardAdapterV6`. It then scrolls to the card whose token is marked selected.
 * Card taps, add-card and delete events from the adapter are forwarded to the same listener that
 * receives the row's own clicks.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.showWithAlphaAnimation
import pl.com.ralmetra.centauros.checkoutV6.adapters.CardAdapterV6
import pl.com.ralmetra.centauros.checkoutV6.model.CardHolder
import pl.com.ralmetra.centauros.databinding.ViewholderCheckoutPaymentCardRalmetraGoBinding
import pl.com.ralmetra.centauros.takeAndGo.payment.interfaces.TakeAndGoCheckoutPaymentListener
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoCheckoutPaymentItems

class TakeAndGoCheckoutPaymentCardViewHolder(val binding: ViewholderCheckoutPaymentCardRalmetraGoBinding,
                                             val listener: TakeAndGoCheckoutPaymentListener):
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Built on first access and kept for the holder's lifetime, so every bind reuses this instance
     * and only swaps its `cardList`. Its three callbacks pass the tapped card straight to the
     * listener.
     */
    val cardAdapter: CardAdapterV6 by lazy {
        CardAdapterV6(object : CardAdapterV6.CardAdapterListenerV6{
            override fun onClickCard(cardHolder: CardHolder) {
                listener.selectCard(cardHolder)
            }

            override fun onClickAddNewCard() {
                listener.selectAddCard()
            }

            override fun onDeleteCardClick(cardHolder: CardHolder) {
                listener.deleteCard(cardHolder)
            }
        })
    }

    /**
     * The two groups are always shown in opposite states: a selected payment hides the plain group
     * and shows the selected one.
     */
    fun bind(item: TakeAndGoCheckoutPaymentItems.CardItem){

        if (item.isSelectedPayment) {
            binding.paymentMethodCardGroup.hide()
            binding.paymentMethodCardGroupSelected.show()
        } else {
            binding.paymentMethodCardGroup.show()
            binding.paymentMethodCardGroupSelected.hide()
        }

        // Click listeners and adapter data are only set when there is at least one card. With an
        // empty list, the list is hidden and the click listeners are cleared.
        if (item.cardList.isNotEmpty()) {
            binding.paymentMethodRecyclerView.show()

            binding.paymentMethodCardSelector.text = item.payment.name

            if (item.isSelectedPayment) {
                binding.paymentMethodRecyclerView.showWithAlphaAnimation()
            } else {
                binding.paymentMethodRecyclerView.hide()
            }
            // Assigning the same adapter again on each bind keeps the RecyclerView attached to
            // this holder's adapter after reuse.
            binding.paymentMethodRecyclerView.adapter = cardAdapter

            binding.paymentMethodCardGroup.setOnClickListener {
                listener.onSelectPayment(item.payment)
            }

            binding.change.setOnClickListener {
                listener.onChangePayment()
            }

            cardAdapter.cardList = item.cardList
            // With no diffing, every card row is redrawn on each bind.
            cardAdapter.notifyDataSetChanged()

            // Scroll to the card whose token is marked as selected
            val scrollPosition = item.cardList.indexOfFirst {
                it.cardHelperHolder?.cardToken?.selected == true
            }

            if(scrollPosition != -1)
                binding.paymentMethodRecyclerView.scrollToPosition(scrollPosition)
        } else {
            binding.paymentMethodCardSelector.text = item.payment.name
            // Holders are recycled, so clearing the listeners stops an empty-card row from still
            // sending the payment captured by an earlier item.
            binding.paymentMethodCardGroup.setOnClickListener(null)
            binding.change.setOnClickListener(null)
            binding.paymentMethodRecyclerView.hide()
        }
    }

    companion object {
        /**
         * Inflates the row layout using the parent and binds the generated view binding to it.
         */
        fun create(parent: ViewGroup, listener: TakeAndGoCheckoutPaymentListener): TakeAndGoCheckoutPaymentCardViewHolder {
            return TakeAndGoCheckoutPaymentCardViewHolder(
                ViewholderCheckoutPaymentCardRalmetraGoBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_checkout_payment_card_ralmetra_go)
                ), listener
            )
        }
    }
}
