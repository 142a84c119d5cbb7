/*
 * Shows one saved card in the Ralmetra Go checkout. bind takes the token from the CardHolder,
 * shows the masked number and the brand logo loaded with Picasso, then picks the container
 * background and click behaviour from the card status. An active card gets a black border when
 * selected and a plain rounded background otherwise, and it forwards row and delete taps with the
 * same CardHolder. Any other status shows the disabled overlay on the rounded background.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewHolders

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import org.jetbrains.anko.backgroundDrawable
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkoutV6.adapters.CardAdapterV6
import pl.com.ralmetra.centauros.checkoutV6.model.CardHolder
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentCardRalmetraGoBinding
import pl.com.ralmetra.centauros.payment.enums.CardStatus

/**
 * Ralmetra Go card row. Unlike PaymentCardViewHolder, it shows no expiry date.
 */
class PaymentCardViewHolderRalmetraGo(val binding: ViewholderPaymentCardRalmetraGoBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): PaymentCardViewHolderRalmetraGo {
            val binding = ViewholderPaymentCardRalmetraGoBinding.bind(parent.inflateLayout(R.layout.viewholder_payment_card_ralmetra_go))
            return PaymentCardViewHolderRalmetraGo(binding)
        }
    }

    fun bind(cardHolder: CardHolder, cardAdapterListenerV6: CardAdapterV6.CardAdapterListenerV6) {
        // A CardHolder without a token leaves the row as it was last bound.
        val cardToken = cardHolder.cardHelperHolder?.cardToken ?: return

        binding.apply {
            cardNumber.text = cardToken.cardNumberMasked
            Picasso.get().load(ImageUtils.fixUrl(cardToken.brandImageUrl)).into(cardBrandImage)

            if (cardToken.status == CardStatus.ACTIVE) {

                if (cardToken.selected) {
                    mainContainer.backgroundDrawable = ContextCompat.getDrawable(root.context, R.drawable.border_black_card_ralmetra_go)
                } else {
                    // The plain background is set explicitly rather than cleared, which keeps the
                    // rounded shape on unselected cards and also resets a recycled row that showed
                    // a selected card.
                    mainContainer.backgroundDrawable = ContextCompat.getDrawable(root.context, R.drawable.background_checkout_view_holder_rounded_16)
                }

                cardDelete.setOnClickListener {
                    cardAdapterListenerV6.onDeleteCardClick(cardHolder)
                }

                root.setOnClickListener {
                    cardAdapterListenerV6.onClickCard(cardHolder)
                }

                cardDisabled.hide()
            } else {

                mainContainer.backgroundDrawable = ContextCompat.getDrawable(root.context, R.drawable.background_checkout_view_holder_rounded_16)
                cardDisabled.show()
                // The empty listener replaces the one an earlier active card set, so a tap on a
                // disabled row does nothing.
                root.setOnClickListener { }
            }
        }
    }
}
