/*
 * Shows the title row above the coupon products. The companion's create inflates the layout, and
 * bind puts the holder's filter count on the filters control. It also makes a tap on that control
 * call the holder's openFilters callback.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.HolderCouponProductsTitleRedesignBinding

class CouponProductTitleViewHolder(
    val binding: HolderCouponProductsTitleRedesignBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): CouponProductTitleViewHolder {
            val inflatedView = parent.inflateLayout(R.layout.holder_coupon_products_title_redesign)
            return CouponProductTitleViewHolder(HolderCouponProductsTitleRedesignBinding.bind(inflatedView))
        }
    }

    fun bind(couponProductsTitleHolder: CouponProductsTitleHolder) {
        binding.couponFilters.setCount(couponProductsTitleHolder.filterCount)
        // Each bind replaces this listener, so a recycled view calls only the callback of the last
        // holder bound to it.
        binding.couponFilters.setOnClickListener {
            couponProductsTitleHolder.openFilters.invoke()
        }
    }

}
