/*
 * Shows one plain text row in the coupon details list. The companion's create inflates the row
 * layout inside the parent and wraps it in its binding, and bind then copies the holder's text
 * into the single text view.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.HolderCouponOfferInfoBinding

class CouponOfferInfoViewHolder(val binding: HolderCouponOfferInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): CouponOfferInfoViewHolder {
            val inflatedView = parent.inflateLayout(R.layout.holder_coupon_offer_info)
            return CouponOfferInfoViewHolder(HolderCouponOfferInfoBinding.bind(inflatedView))
        }
    }

    fun bind(holder: CouponOfferInfoHolder) {
        binding.tv.text = holder.text
    }

}
