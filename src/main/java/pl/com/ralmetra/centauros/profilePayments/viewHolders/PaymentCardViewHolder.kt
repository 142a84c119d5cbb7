/*
 * Shows one saved payment card as a row: brand name, masked number, expiry as MM/year, brand icon
 * and a status banner, with a heavier border on the preferred card. create inflates the layout and
 * passes the listener through. bind sets every view from the CardToken and wires the delete button
 * to call the listener with that card. Each branch sets both the border colour and width, and
 * either shows or hides the banner, so a recycled row carries nothing over from its previous card.
 */
package pl.com.ralmetra.centauros.profilePayments.viewHolders

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.loadUrlPicasso
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewHolderProfilePaymentCardBinding
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardToken

/**
 * listener is called with the bound card when delete is tapped. The holder itself removes nothing.
 */
class PaymentCardViewHolder(val binding: ViewHolderProfilePaymentCardBinding, val listener: (CardToken) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(card: CardToken) {
        binding.name.text = card.cardBrand

        // The preferred card gets a base_700 border 2 wide, and other cards get base_250 at 1,
        // both passed through toDp.
        if (card.preferred) {
            binding.mainView.strokeColor = ContextCompat.getColor(binding.root.context, R.color.base_700)
            binding.mainView.strokeWidth = 2.toDp
        } else {
            binding.mainView.strokeColor = ContextCompat.getColor(binding.root.context, R.color.base_250)
            binding.mainView.strokeWidth = 1.toDp
        }

        binding.cardNumber.text = card.cardNumberMasked
        // Month is kept as text; shown zero-padded as MM/year
        binding.date.text = "${String.format("%02d",card.cardExpirationMonth?.toInt() ?: 0)}/${card.cardExpirationYear}"

        // The brand image URL goes through ImageUtils.fixUrl before Picasso loads it.
        binding.icon.loadUrlPicasso(ImageUtils.fixUrl(card.brandImageUrl))

        // Only ACTIVE and EXPIRED can show the banner; other statuses hide it.
        when(card.status){
            // An ACTIVE card shows the soon-expired text only when IsExpiring is set.
            CardStatus.ACTIVE -> if(card.IsExpiring){
                binding.infoCard.show()
                binding.textViewInfoCard.text = binding.root.context.getString(R.string.status_card_soon_expired)
            }else{
                binding.infoCard.hide()
            }
            CardStatus.EXPIRED -> {
                binding.infoCard.show()
                binding.textViewInfoCard.text = binding.root.context.getString(R.string.status_card_expired)
            }
            else -> binding.infoCard.hide()
        }

        // The click listener is replaced on each bind, so it captures the current card, not one
        // from a previous bind.
        binding.delete.setOnClickListener { listener.invoke(card) }
    }

    companion object {
        fun create(parent: ViewGroup, listener: (CardToken) -> Unit): PaymentCardViewHolder {
            val binding = ViewHolderProfilePaymentCardBinding.bind(parent.inflateLayout(R.layout.view_holder_profile_payment_card))
            return PaymentCardViewHolder(binding, listener)
        }
    }
}
