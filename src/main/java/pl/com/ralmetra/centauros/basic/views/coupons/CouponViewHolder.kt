/*
 * Binds one coupon into a horizontal carousel card sized to part of the screen width, with
 * caller-chosen side margins, and forwards taps to two optional callbacks. create inflates the
 * layout for a parent, and bind fills it on every reuse.
 */
package pl.com.ralmetra.centauros.basic.views.coupons

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.databinding.ViewholderCrmNewCouponHorizontalBinding
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.CarouselData

class CouponViewHolder(val binding: ViewholderCrmNewCouponHorizontalBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        coupon: Coupon,
        leftRightMargin: Int = 0,
        clickListener: ((CarouselData) -> Unit)?,
        onClickCoupon: ((Coupon) -> Unit)?
    ) {
        // Card width is 80% of the screen width, truncated; for example 1080 px gives 864 px.
        val wrapWidth = (binding.root.context.resources.displayMetrics.widthPixels * 0.8).toInt()

        // Copies the existing margins when the root has margin params, otherwise builds params
        // from the plain size.
        val params = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { FrameLayout.LayoutParams(it) }
            ?: FrameLayout.LayoutParams(binding.root.layoutParams)
        params.width = wrapWidth
        binding.root.layoutParams =  params

        // The params object is already the root's layout params, so the top and bottom margins
        // read here are the copied values; only left and right change.
        params.setMargins(
            leftRightMargin,
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            leftRightMargin,
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )
        // The same params object is also given to the inner coupon layout.
        binding.couponNewViewHolderLayout.layoutParams = params
        binding.couponNewViewHolderLayout.initView(coupon, true)
        binding.root.setOnClickListener {
            // The coupon callback runs before the carousel callback, and either may be null.
            onClickCoupon?.invoke(coupon)
            clickListener?.invoke(CarouselData(coupon))
        }
    }

    companion object {
        fun create(parent: ViewGroup): CouponViewHolder {
            val binding = ViewholderCrmNewCouponHorizontalBinding.bind(
                    parent.inflateLayout(
                            R.layout.viewholder_crm_new_coupon_horizontal
                    )
            )
            return CouponViewHolder(binding)
        }
    }
}
