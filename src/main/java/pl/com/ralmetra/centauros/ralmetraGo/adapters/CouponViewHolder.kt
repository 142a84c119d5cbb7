/*
 * Shows a row of coupons and sends each tap, with the coupon id and type id, to a CouponListener
 * supplied at bind time.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.databinding.ViewholderRgoCouponsBinding

class CouponViewHolder(val binding: ViewholderRgoCouponsBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null list skips setItems, so a reused holder keeps the coupons it last displayed.
     */
    fun bind(couponsList: List<Coupon>?, listener: CouponListener) {
        couponsList?.let {
            // A coupon without a type id is reported with type id 0.
            binding.coupons.setItems(it) { coupon -> listener.onCouponClick(coupon.id, coupon.typeId ?: 0) }
        }
    }

    companion object {

        fun create(parent: ViewGroup): CouponViewHolder {
            val binding = ViewholderRgoCouponsBinding.bind(parent.inflateLayout(R.layout.viewholder_rgo_coupons))
            return CouponViewHolder(binding)
        }
    }
}
