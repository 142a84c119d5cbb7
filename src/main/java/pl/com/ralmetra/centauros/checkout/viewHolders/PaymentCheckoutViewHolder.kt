/*
 * Shows one payment method tile at checkout: its name with any extra charge appended, and its
 * image loaded with Glide. Tapping the row passes the tile to listener.onClickSelectPayment.
 * create inflates the layout and wraps it in a binding.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentCheckoutBinding
import pl.com.ralmetra.centauros.payment.model.PaymentTile

class PaymentCheckoutViewHolder(
    val binding: ViewholderPaymentCheckoutBinding,
    val listener: CheckoutListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener): PaymentCheckoutViewHolder {
            val binding = ViewholderPaymentCheckoutBinding.bind(
                parent.inflateLayout(
                    R.layout.viewholder_payment_checkout
                )
            )
            return PaymentCheckoutViewHolder(binding, listener)
        }
    }

    fun bind(item: PaymentTile) {
        binding.apply {

            // A surcharge is shown only when the price is above zero: a price of 2.5 gives the
            // name followed by " (+", the result of CurrencyUtils.getPrice(2.5) and ")". A price
            // of zero or less shows the bare name.
            name.text = if(item.price > 0.0) item.name + " (+" + CurrencyUtils.getPrice(item.price) + ")" else item.name

            // A null fullImgPath becomes an empty string before it reaches ImageUtils.fixUrl. The
            // placeholder and the error image are the same no-photo drawable.
            Glide.with(root.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.ic_allowances_no_photos)
                        .error(
                            AppCompatResources.getDrawable(
                                root.context,
                                R.drawable.ic_allowances_no_photos
                            )
                        )
                )
                .load(ImageUtils.fixUrl(item.fullImgPath ?: ""))
                .centerInside()
                .into(icon)

            // The whole tile object goes to the listener, not just its name.
            root.setOnClickListener { listener.onClickSelectPayment(item) }
        }
    }
}
