/*
 * Renders one saved payment card in the selection list from a CardHolderContainer.PaymentCardItem.
 * bind restyles the row on each call. Expired cards get red brand text and a visible info view.
 * Selected cards get a bold font and a rounded background, while unselected ones get a regular
 * font and a bottom border. It also sets the masked number, loads the brand logo from a resolved
 * URL with Picasso, and reports row clicks to the listener with the bound card.
 */
package pl.com.ralmetra.centauros.payment.viewholder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.PaymentCardSelectionBinding
import pl.com.ralmetra.centauros.basic.extensions.loadUrlPicasso
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout as inflate
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.payment.adapters.CardAdapterActionListener
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardHolderContainer
import pl.com.ralmetra.centauros.basic.utils.ImageUrls as UrlUtils

class PaymentCardSelectionViewHolder(
    val binding: PaymentCardSelectionBinding,
    val listener: CardAdapterActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CardHolderContainer.PaymentCardItem) {

        val payment = item.card

        // Both branches set the colour and the info visibility, so a recycled holder does not keep
        // an expired look from another card.
        if (payment.status == CardStatus.EXPIRED) {
            binding.cardBrand.setTextColor(ContextCompat.getColor(binding.root.context, R.color.red))
            binding.infoCard.show()
        } else {
            binding.cardBrand.setTextColor(ContextCompat.getColor(binding.root.context, R.color.dark_gray))
            binding.infoCard.hide()
        }

        if (payment.selected) {
            binding.cardBrand.text = payment.cardBrand
            // The font is loaded through the application-wide context from CentaurosApp rather
            // than the row's own context.
            binding.cardBrand.setTypeface(
                ResourcesCompat.getFont(
                    CentaurosApp.appContext, R.font.open_sans_bold
                )
            )
            binding.root.setBackgroundResource(R.drawable.shape_radius_5_drawable)
        } else {

            binding.cardBrand.setTypeface(
                ResourcesCompat.getFont(
                    CentaurosApp.appContext, R.font.open_sans
                )
            )
            binding.cardBrand.text = payment.cardBrand
            binding.root.setBackgroundResource(R.drawable.shape_bottom_border_drawable)
        }
        binding.cardNumber.text = payment.cardNumberMasked
        binding.logoCard.apply {
            loadUrlPicasso(UrlUtils.resolve(payment.brandImageUrl))
        }
        // The listener is replaced on each bind, so a click reports the card currently bound
        // rather than an earlier one.
        binding.root.setOnClickListener {
            listener.onClickCard(payment)
        }
        // The arrow is hidden for every card, whatever its status or selection.
        binding.arrow.hide()
    }

    companion object {
        fun create(parent: ViewGroup, listener: CardAdapterActionListener): PaymentCardSelectionViewHolder {
            val binding = PaymentCardSelectionBinding.bind(parent.inflate(R.layout.payment_card_selection))
            return PaymentCardSelectionViewHolder(binding, listener)
        }
    }
}
