/*
 * Shows one Bank as a tappable logo tile in a RecyclerView list of online payment options. The
 * companion factory inflates the layout and wraps its binding, and bind fills the tile from the
 * bank's image, selected flag and active flag. Inactive banks are faded and ignore taps.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentOnlineBinding
import pl.com.ralmetra.centauros.payment.model.Bank

class PaymentOnlineViewHolder(
    val binding : ViewholderPaymentOnlineBinding,
    val onClick : (Bank) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Bank) {
        // The same drawable is shown while the image loads and if it fails to load. The URL first
        // goes through ImageUtils.fixUrl.
        Glide
            .with(binding.root.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_allowances_no_photos)
                    .error(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_allowances_no_photos))
            )
            .load(ImageUtils.fixUrl(item.brandMobileImageUrl))
            .centerInside()
            .into(binding.logo)

        // The listener is replaced on every bind, so a recycled holder reports the bank it was
        // last bound to.
        binding.root.setOnClickListener {
            if (item.isActive) {
                onClick(item)
            }
        }
        // Both branches set a background, so a recycled view never keeps the previous bank's
        // selection.
        if (item.selected) {
            binding.logo.setBackgroundResource(R.drawable.background_checkout_view_holder_button_rounded_16_selected)
        } else {
            binding.logo.setBackgroundResource(R.drawable.background_checkout_view_holder_button_rounded_16)
        }
        // Alpha is set in both branches for the same reason: 0.2 fades inactive banks, and 1
        // restores full opacity.
        if (item.isActive) {
            binding.root.alpha = 1f
        } else {
            binding.root.alpha = 0.2f
        }
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Bank) -> Unit): PaymentOnlineViewHolder {
            return PaymentOnlineViewHolder(
                ViewholderPaymentOnlineBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_payment_online
                    )
                ),
                onClick
            )
        }
    }
}
