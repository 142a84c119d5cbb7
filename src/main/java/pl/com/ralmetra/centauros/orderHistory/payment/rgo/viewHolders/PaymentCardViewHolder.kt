/*
 * Shows one saved payment card in the payment-history list and reports selection and deletion back
 * to the HistoryPaymentListener. create inflates the row layout and wraps it in a binding. bind
 * reads the card's selected flag, masked number and brand image from item.card. It then attaches
 * two click handlers: the whole row selects the card, and the delete button removes it. The card
 * object itself is passed to the listener, which decides what selecting or deleting does.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewHolders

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
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.interfaces.HistoryPaymentListener

class PaymentCardViewHolder(
    val binding: ViewholderPaymentCardBinding,
    val listener: HistoryPaymentListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup, listener: HistoryPaymentListener): PaymentCardViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_payment_card)
            val binding = ViewholderPaymentCardBinding.bind(view)
            return PaymentCardViewHolder(binding, listener)
        }
    }

    fun bind(item: CheckoutPaymentCard.Card) {

        // Both branches set a background, so a recycled holder never keeps the highlight of the
        // card it showed before.
        if (item.card.selected)
            binding.mainContainer.setBackgroundResource(R.drawable.background_checkout_view_holder_selected_rounded_16)
        else
            binding.mainContainer.setBackgroundResource(R.drawable.background_checkout_view_holder_rounded_16)

        binding.numberCard.text = item.card.cardNumberMasked

        // Glide shows the no-photo icon while loading and the same drawable if loading fails. The
        // URL is run through ImageUtils.fixUrl before loading, and centerInside scales the logo to
        // fit the icon view without cropping it.
        Glide.with(binding.root.context)
            .applyDefaultRequestOptions(
                RequestOptions().apply {
                    placeholder(R.drawable.ic_allowances_no_photos)
                    error(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_allowances_no_photos))
                }
            )
            .load(ImageUtils.fixUrl(item.card.brandImageUrl))
            .centerInside()
            .into(binding.icon)

        // Each tap sends the card bound most recently, because every bind replaces this listener.
        binding.root.setOnClickListener {
            listener.onClickSelectPaymentCard(item.card)
        }

        // The delete button has its own handler, so tapping it reports a deletion rather than a
        // selection of the row.
        binding.delete.setOnClickListener { listener.onClickDeletePaymentCard(item.card) }
    }
}
