/*
 * Binds the coupons carousel row. The more button and each carousel item forward to the holder's
 * callbacks, and an item click is reduced to an id string and a type id.
 */
package pl.com.ralmetra.centauros.profile.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderProfileCouponsCarouselBinding
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign

class ProfileCouponsViewHolder(val binding: ViewholderProfileCouponsCarouselBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(couponsHolder: ProfileAdapterRedesign.ProfileCouponsHolder) {
        with(binding) {
            more.setOnClickListener {
                couponsHolder.onMoreCLick.invoke()
            }

            couponsView.setItems(couponsHolder.couponList) {
                // The id comes from the coupon, else from the voucher benefit's uuid, else it is
                // an empty string. typeId falls back to -1 when there is no coupon, so a
                // voucher-only item reports its uuid with type -1.
                couponsHolder.onCouponClick.invoke(
                    (it.coupon?.id ?: it.voucherBenefit?.uuid ?: "").toString(),
                    it.coupon?.typeId ?: -1
                )
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): ProfileCouponsViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_profile_coupons_carousel, false)
            return ProfileCouponsViewHolder(ViewholderProfileCouponsCarouselBinding.bind(view))
        }
    }
}
