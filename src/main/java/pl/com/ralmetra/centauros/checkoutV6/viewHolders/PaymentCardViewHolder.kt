/*
 * Shows one saved card in the checkout payment list, with its masked number, expiry and brand logo
 * loaded by Picasso. bind reads the token from the CardHolder and fills these views, then chooses
 * the row's behaviour from the card status. An active card gets a red border when selected and
 * passes row and delete taps to the adapter listener with the same CardHolder. Any other status
 * shows the disabled overlay and ignores row taps.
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
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentCardV6Binding
import pl.com.ralmetra.centauros.payment.enums.CardStatus

class PaymentCardViewHolder(val binding: ViewholderPaymentCardV6Binding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): PaymentCardViewHolder {
            val binding = ViewholderPaymentCardV6Binding.bind(parent.inflateLayout(R.layout.viewholder_payment_card_v6))
            return PaymentCardViewHolder(binding)
        }
    }

    fun bind(cardHolder: CardHolder, cardAdapterListenerV6: CardAdapterV6.CardAdapterListenerV6) {
        // A CardHolder without a helper holder or token makes bind return before it touches any
        // view.
        val cardToken = cardHolder.cardHelperHolder?.cardToken ?: return

        binding.apply {
            // The border is cleared first, so an inactive card, which never reaches the selection
            // check, shows no border left over from a recycled row.
            cardLayout.backgroundDrawable = null;
            cardNumber.text = cardToken.cardNumberMasked
            // The month is zero-padded to two digits, so month 3 shows as "03", and a missing
            // month shows as "00"; the year is appended as given.
            cardExpiryDate.text = "${String.format("%02d", cardToken.cardExpirationMonth?.toInt() ?: 0)} / ${cardToken.cardExpirationYear}"
            Picasso.get().load(ImageUtils.fixUrl(cardToken.brandImageUrl)).into(cardBrandImage)

            if (cardToken.status == CardStatus.ACTIVE) {

                if (cardToken.selected) {
                    cardLayout.backgroundDrawable = ContextCompat.getDrawable(root.context, R.drawable.border_red_card_v6)
                } else {
                    cardLayout.backgroundDrawable = null;
                }

                cardDelete.setOnClickListener {
                    cardAdapterListenerV6.onDeleteCardClick(cardHolder)
                }

                root.setOnClickListener {
                    cardAdapterListenerV6.onClickCard(cardHolder)
                }

                cardDisabled.hide()
            } else {

                cardDisabled.show()
                // The empty listener replaces the one an earlier active card set, so tapping a
                // disabled row selects nothing.
                root.setOnClickListener { }
            }

        }
    }
}
