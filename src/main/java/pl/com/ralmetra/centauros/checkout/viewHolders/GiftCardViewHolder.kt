/*
 * Renders one gift card at checkout: its image, balance and masked number, plus a selected state
 * that adds the remaining amount and a highlighted border. Taps on the row and on the delete
 * button go to the CheckoutListener with the card.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.loadUrlPicasso
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.databinding.ViewholderGiftCardCheckoutBinding

class GiftCardViewHolder (
    val binding: ViewholderGiftCardCheckoutBinding,
    val listener: CheckoutListener,
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(card: GiftCardItem) = with(binding) {
        imageCard.loadUrlPicasso(ImageUtils.fixUrl(card.cardImageUrl))
        balanceCard.text = CurrencyUtils.getPrice(card.cardBalance)
        numberCard.text = card.cardNumberMask
        // Both branches set the border and the visibility of the remaining amount, so a recycled
        // view always matches the current card's selection.
        if (card.cardIsSelected) {
            remainingAmount.show()
            remainingAmountValue.text = CurrencyUtils.getPrice(card.cardBalanceRemaining)
            border.setBackgroundResource(R.drawable.background_checkout_view_holder_rounded_16_transparent_selected)
        } else {
            remainingAmount.hide()
            border.setBackgroundResource(R.drawable.background_checkout_view_holder_rounded_16_transparent)
        }

        // Listeners are replaced on every bind so they capture the current card, not one from an
        // earlier binding.
        root.setOnClickListener {
            listener.onClickGiftCard(card)
        }
        delete.setOnClickListener {
            listener.onClickDeleteGiftCard(card)
        }
    }

    companion object {
        /**
         * The layout is inflated against parent and wrapped with the listener.
         */
        fun create(parent: ViewGroup, listener: CheckoutListener): GiftCardViewHolder {
            val binding = ViewholderGiftCardCheckoutBinding.bind(parent.inflateLayout(
                layoutId = R.layout.viewholder_gift_card_checkout
            ))
            return GiftCardViewHolder(binding, listener)
        }
    }
}
