/*
 * Shows one payment option as a row with a name and an icon, and reports taps on the row to the
 * shared GiftCardListener. create inflates the row layout and wraps its binding. bind is called
 * for each item the row displays, so the image request and click handler are set up again every
 * time a recycled row receives a new payment.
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
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentCheckoutBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener

class PaymentViewHolder(val binding: ViewholderPaymentCheckoutBinding, val listener: GiftCardListener) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: GiftCardPayment) {
        binding.name.text = item.name
        // The drawable is shown as a placeholder while the image loads and as the error image if
        // loading fails, so the icon slot is never left empty; the path goes through
        // ImageUtils.fixUrl before Glide loads it.
        Glide.with(binding.root.context)
            .applyDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.ic_allowances_no_photos).error(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.ic_allowances_no_photos
                    )
                )
            )

            .load(ImageUtils.fixUrl(item.imgPath))
            .centerInside()
            .into(binding.icon)
        // The listener is replaced on each bind, so a recycled row always reports the payment it
        // currently shows, not an earlier one.
        binding.root.setOnClickListener {
            listener.onClickSelectPayment(item)
        }
    }

    companion object {
        /**
         * Inflates the row into the parent without building a new listener, so every row shares
         * the caller's listener.
         */
        fun create(parent: ViewGroup, listener: GiftCardListener): PaymentViewHolder {
            return PaymentViewHolder(
                ViewholderPaymentCheckoutBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_payment_checkout)
                ), listener
            )
        }
    }
}
