/*
 * Draws one payment method tile with its name, an optional surcharge and an icon. It passes the
 * tile to HistoryPaymentListener.onClickSelectPayment when the row is tapped.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.viewHolders

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentCheckoutBinding
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.payment.model.PaymentTile

class PaymentViewHolder(
    val binding: ViewholderPaymentCheckoutBinding,
    val listener: HistoryPaymentListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PaymentTile) {

        // Only a positive price adds a suffix. For price 2.5 the label is the name, then " (+",
        // the value as CurrencyUtils.getPrice formats it, then ")". A price of 0.0 or less shows
        // the bare name.
        binding.name.text =
            if (item.price > 0.0) "${item.name} (+${CurrencyUtils.getPrice(item.price)})" else item.name

        // Same Glide set-up as the card logos: the placeholder shows during loading and on error,
        // the URL passes through ImageUtils.fixUrl, and a null fullImgPath is replaced by an empty
        // string first.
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
            .load(ImageUtils.fixUrl(item.fullImgPath.orEmpty()))
            .centerInside()
            .into(binding.icon)


        // The listener is replaced on each bind, so a recycled holder reports the tile it
        // currently shows.
        binding.root.setOnClickListener {
            listener.onClickSelectPayment(item)
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: HistoryPaymentListener): PaymentViewHolder {
            return PaymentViewHolder(
                ViewholderPaymentCheckoutBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_payment_checkout)
                ), listener
            )
        }
    }
}
