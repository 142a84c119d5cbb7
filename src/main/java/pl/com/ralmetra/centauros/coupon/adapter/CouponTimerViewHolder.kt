/*
 * Row that shows a countdown to a coupon's end date, under a label built from the holder's name.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.HolderCouponDetailsTimerBinding

class CouponTimerViewHolder(val binding: HolderCouponDetailsTimerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The label is the name followed by a fixed phrase, so the default name gives "Kupon ważny
     * jeszcze:".
     */
    fun bind(couponTimerHolder: CouponTimerHolder) {
        binding.couponTimerView.bind(couponTimerHolder.endDate, "${couponTimerHolder.name} ważny jeszcze:", true)
    }

    companion object {
        fun create(parent: ViewGroup): CouponTimerViewHolder {
            val binding = HolderCouponDetailsTimerBinding.bind(
                parent.inflateLayout(R.layout.holder_coupon_details_timer)
            )
            return CouponTimerViewHolder(binding)
        }
    }

}
