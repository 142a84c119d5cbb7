/*
 * Binds a coupon to its row view and reports clicks on the whole row to the adapter's listener.
 */
package pl.com.ralmetra.centauros.profile.adapter

import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.databinding.ViewholderCouponsAndTimerBinding

class CouponDefaultViewHolder(
    val binding: ViewholderCouponsAndTimerBinding,
    private val myAddressListener: CouponAdapter.CouponListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(coupon: Coupon) {
        binding.viewholderCouponsNew.initView(coupon, true)
        // Set again on each bind so that a recycled row reports the coupon it now shows.
        binding.root.setOnClickListener {
            myAddressListener.onMoreClick(coupon)
        }
    }
}
