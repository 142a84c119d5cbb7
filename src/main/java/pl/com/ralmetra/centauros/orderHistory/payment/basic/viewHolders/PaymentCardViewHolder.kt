/*
 * Draws one saved payment card row: a background that marks the selected card, the masked number,
 * and a brand logo loaded with Glide. Taps on the row and on the delete button both hand the same
 * card object to HistoryPaymentListener, for selection and for deletion. The holder keeps no state
 * of its own, so everything shown comes from the bound item.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.viewHolders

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
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentListener

class PaymentCardViewHolder(
    val binding: ViewholderPaymentCardBinding,
    val listener: HistoryPaymentListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CheckoutPaymentCard.Card) {

        // Both branches set a background, so a recycled view never keeps the selected look of a
        // previous card.
        if (item.card.selected) {
            binding.mainContainer.setBackgroundResource(R.drawable.background_checkout_view_holder_selected_rounded_16)
        } else {
            binding.mainContainer.setBackgroundResource(R.drawable.background_checkout_view_holder_rounded_16)
        }

        binding.numberCard.text = item.card.cardNumberMasked

        // Glide shows ic_allowances_no_photos while the logo loads and again if loading fails. The
        // URL passes through ImageUtils.fixUrl first, and the image is scaled to fit inside the
        // icon view without cropping.
        Glide.with(binding.root.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_allowances_no_photos)
                    .error(
                        AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.ic_allowances_no_photos
                        )
                    )
            )
            .load(ImageUtils.fixUrl(item.card.brandImageUrl))
            .centerInside()
            .into(binding.icon)


        // Both listeners are replaced on each bind, so they always refer to the card now shown.
        binding.root.setOnClickListener {
            listener.onClickSelectPaymentCard(item.card)
        }

        binding.delete.setOnClickListener {
            listener.onClickDeletePaymentCard(item.card)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: HistoryPaymentListener
        ): PaymentCardViewHolder {
            return PaymentCardViewHolder(
                ViewholderPaymentCardBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_payment_card
                    )
                ), listener
            )
        }
    }
}
