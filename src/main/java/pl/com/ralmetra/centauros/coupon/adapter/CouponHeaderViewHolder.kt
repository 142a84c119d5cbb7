/*
 * View holder for the coupon header row: create inflates holder_coupon_details_header into the
 * parent and wraps it in its binding.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.HolderCouponDetailsHeaderBinding

class CouponHeaderViewHolder(val binding: HolderCouponDetailsHeaderBinding): RecyclerView.ViewHolder(binding.root){
    fun bind(couponPromotionInfoHolder: CouponHeaderHolder){
        // Hands the coupon details to the couponView along with the flags false and true.
        binding.couponView.setView(couponPromotionInfoHolder.couponDetails, false, true)
    }

    companion object{
        fun create(parent: ViewGroup): CouponHeaderViewHolder{
            val binding = parent.inflateLayout(R.layout.holder_coupon_details_header).run{ HolderCouponDetailsHeaderBinding.bind(this)}
            return CouponHeaderViewHolder(binding)
        }
    }
}
