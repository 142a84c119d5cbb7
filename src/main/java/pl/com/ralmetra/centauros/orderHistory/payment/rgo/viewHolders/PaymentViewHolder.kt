/*
 * Shows one selectable payment method as a list row with its name and logo, and reports a tap on
 * the row to HistoryPaymentListener together with the bound item; the holder keeps no state beyond
 * its binding and listener.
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
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentCheckoutBinding
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

class PaymentViewHolder(
    val binding: ViewholderPaymentCheckoutBinding,
    val listener: HistoryPaymentListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: TakeAndGoPaymentItem) {
        with(binding) {
            name.text = item.name

            // The same fallback drawable is shown while the logo loads and if loading fails.
            Glide
                .with(root.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.ic_allowances_no_photos)
                        .error(
                            AppCompatResources.getDrawable(
                                root.context, R.drawable.ic_allowances_no_photos
                            )
                        )
                )
                .load(ImageUtils.fixUrl(item.imgUrl))
                .centerInside()
                .into(icon)

            // The click listener is replaced on every bind, so a recycled row always reports the
            // item it currently shows.
            root.setOnClickListener {
                listener.onClickSelectPayment(item)
            }
        }
    }

    companion object {
        /**
         * Inflates the payment row layout into parent and wraps it with its view binding.
         */
        fun create(parent: ViewGroup, listener: HistoryPaymentListener): PaymentViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_payment_checkout)
            return PaymentViewHolder(ViewholderPaymentCheckoutBinding.bind(view), listener)
        }
    }
}
