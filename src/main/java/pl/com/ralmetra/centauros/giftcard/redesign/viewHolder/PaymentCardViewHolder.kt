/*
 * Shows one saved payment card with its masked number and brand logo. It marks the selected card
 * with a different rounded background and forwards taps to the listener: a tap on the row selects
 * the card, and a tap on the delete button deletes it.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewHolder

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkout.model.CheckoutPaymentCard
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentCardBinding
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener

class PaymentCardViewHolder(val binding: ViewholderPaymentCardBinding, val listener: GiftCardListener) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, listener: GiftCardListener): PaymentCardViewHolder {
            val binding = ViewholderPaymentCardBinding.bind(parent.inflateLayout(R.layout.viewholder_payment_card))
            return PaymentCardViewHolder(binding, listener)
        }
    }

    fun bind(item: CheckoutPaymentCard.Card) {
        // Both branches set a background, so a recycled holder never keeps the highlight of a
        // previously selected card.
        if (item.card.selected)
            binding.mainContainer.setBackgroundResource(R.drawable.background_checkout_view_holder_selected_rounded_16)
        else
            binding.mainContainer.setBackgroundResource(R.drawable.background_checkout_view_holder_rounded_16)
        binding.numberCard.text = item.card.cardNumberMasked
        // The brand logo is loaded through Glide from the URL after `ImageUtils.fixUrl`. The
        // no-photo icon is shown while loading and also when loading fails, and `centerInside`
        // scales the logo to fit inside the icon view without cropping.
        Glide.with(binding.root.context).applyDefaultRequestOptions(
            RequestOptions().placeholder(R.drawable.ic_allowances_no_photos).error(
                AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_allowances_no_photos)
            )
        ).load(ImageUtils.fixUrl(item.card.brandImageUrl)).centerInside().into(binding.icon)
        // Both handlers pass the same `item.card` object the row was bound with, so the listener
        // acts on the card currently shown.
        binding.root.setOnClickListener { listener.onClickSelectPaymentCard(item.card) }
        binding.delete.setOnClickListener { listener.onClickDeletePaymentCard(item.card) }
    }

}
