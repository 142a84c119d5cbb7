/*
 * Shows the shop address row. create inflates the layout and binds it, and bind writes the
 * holder's city and street into their two fields.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.HolderCouponShopInfoBinding

class CouponShopInfoViewHolder(val binding: HolderCouponShopInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): CouponShopInfoViewHolder {
            val inflatedView = parent.inflateLayout(R.layout.holder_coupon_shop_info)
            return CouponShopInfoViewHolder(HolderCouponShopInfoBinding.bind(inflatedView))
        }
    }

    /**
     * Both fields are set on every bind, so a recycled view never keeps an address from an earlier
     * row.
     */
    fun bind(holder: CouponShopInfoHolder) {
        binding.city.setText(holder.city)
        binding.street.setText(holder.street)
    }

}
