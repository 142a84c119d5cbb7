/*
 * Binds one payment method row: its name, an icon loaded with Glide, and a tap that reports the
 * GiftCardPayment to HistoryPaymentListener as selected. Unlike the card and bank holders, it
 * shows no selected state. The row looks the same whether or not the method was chosen.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewHolders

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
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.interfaces.HistoryPaymentListener

class PaymentViewHolder(val binding: ViewholderPaymentCheckoutBinding, val listener: HistoryPaymentListener) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: HistoryPaymentListener) = PaymentViewHolder(ViewholderPaymentCheckoutBinding.bind(parent.inflateLayout(R.layout.viewholder_payment_checkout)), listener)
    }

    fun bind(item: GiftCardPayment) {
        binding.name.text = item.name

        // Uses the shared fallback drawable both as the loading placeholder and on failure. The
        // image is scaled to fit inside the icon view.
        Glide.with(binding.root.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_allowances_no_photos)
                    .error(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_allowances_no_photos))
            )
            .load(ImageUtils.fixUrl(item.imgPath))
            .centerInside()
            .into(binding.icon)

        // The listener receives the exact item bound here. The handler is reassigned on each bind,
        // so recycled rows report their current item.
        binding.root.setOnClickListener { listener.onClickSelectPayment(item) }
    }

}
