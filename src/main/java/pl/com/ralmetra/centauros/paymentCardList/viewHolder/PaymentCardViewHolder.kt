/*
 * Draws one saved payment card row in a RecyclerView. Expiry status sets the title colour and
 * whether the info view shows. The preferred flag sets the title text, the font and the row
 * border. A tap passes the card to the listener. create inflates the layout. bind runs for each
 * item, and each of its if/else pairs sets its properties in both branches, so a recycled row
 * keeps no styling from the card it showed before.
 */
package pl.com.ralmetra.centauros.paymentCardList.viewHolder

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.loadUrlPicasso
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentCardProfileBinding
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.paymentCardList.adapter.PaymentCardListListener
import pl.com.ralmetra.centauros.paymentCardList.model.PaymentCardListItemsModel

class PaymentCardViewHolder(
    val binding: ViewholderPaymentCardProfileBinding,
    val listener: PaymentCardListListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: PaymentCardListItemsModel.PaymentCardItem) {
        val card = item.card

        // Only the EXPIRED status turns the title light grey and shows the info view. Every other
        // status gets a black title with the info view hidden.
        if (card.status == CardStatus.EXPIRED) {
            binding.titleCard.setTextColor(ContextCompat.getColor(binding.root.context, R.color.light_gray))
            binding.infoCard.show()
        } else {
            binding.titleCard.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
            binding.infoCard.hide()
        }

        // For a preferred card with brand X, the title reads "X (domyślna)" in the medium font
        // with the red border. Fonts are loaded through CentaurosApp.context rather than the
        // view's own context.
        if (card.preferred) {
            binding.titleCard.text = "${card.cardBrand} (domyślna)"
            binding.titleCard.typeface = ResourcesCompat.getFont(CentaurosApp.context, R.font.ralmetra_sans_medium)
            binding.root.setBackgroundResource(R.drawable.border_red_card_v6)
        } else {
            binding.titleCard.typeface = ResourcesCompat.getFont(CentaurosApp.context, R.font.ralmetra_sans_regular)
            binding.titleCard.text = card.cardBrand
            binding.root.setBackgroundResource(R.drawable.border_grey_card_profile)
        }

        binding.numberCard.text = card.cardNumberMasked

        binding.logoCard.loadUrlPicasso(ImageUtils.fixUrl(card.brandImageUrl))

        // The click listener is replaced on every bind, so a recycled row always opens the card it
        // currently shows.
        binding.root.setOnClickListener { listener.openCard(card) }
    }

    companion object {
        /**
         * Inflates the card layout into parent and wraps its binding with the listener.
         */
        fun create(parent: ViewGroup, listener: PaymentCardListListener): PaymentCardViewHolder =
            PaymentCardViewHolder(
                ViewholderPaymentCardProfileBinding.bind(parent.inflateLayout(R.layout.viewholder_payment_card_profile)),
                listener
            )
    }
}
