/*
 * Binds one online-payment bank tile: a logo loaded with Glide, a selected or plain background on
 * the logo, and full opacity. Unlike the other holders here, it reports taps through a plain
 * callback that receives the GiftCardBank, not through HistoryPaymentListener.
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
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentOnlineBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank

class PaymentOnlineViewHolder(val binding: ViewholderPaymentOnlineBinding, val onClick: (GiftCardBank) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, onClick: (GiftCardBank) -> Unit) = PaymentOnlineViewHolder(ViewholderPaymentOnlineBinding.bind(parent.inflateLayout(R.layout.viewholder_payment_online)), onClick)
    }

    fun bind(item: GiftCardBank) {

        // The placeholder is shown during loading, and the same drawable appears if loading fails.
        Glide.with(binding.root.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_allowances_no_photos)
                    .error(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_allowances_no_photos))
            )
            .load(ImageUtils.fixUrl(item.imgPath))
            .centerInside()
            .into(binding.logo)

        binding.root.setOnClickListener { onClick(item) }

        // The background goes on the logo view, not the root. Both cases are set so that a
        // recycled tile drops an earlier highlight.
        if(item.selected) {
            binding.logo.setBackgroundResource(R.drawable.background_checkout_view_holder_button_rounded_16_selected)
        } else {
            binding.logo.setBackgroundResource(R.drawable.background_checkout_view_holder_button_rounded_16)
        }
        // Restores full opacity on every bind, so any alpha set on this recycled view before
        // binding does not carry over.
        binding.root.alpha = 1.0f
    }

}
