/*
 * Wraps one coupon as a carousel row: its view type picks the coupon layout, and its contents
 * compare by coupon equality.
 */
package pl.com.ralmetra.centauros.basic.views.coupons

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.coupon.model.Coupon

class CouponHolder(val coupon: Coupon) : BaseHolder {
    override fun areContentsSame(newItem: Any): Boolean {
        return this.coupon == (newItem as CouponHolder).coupon
    }
    override val viewType get() = CouponsAndBenefitsAdapter.ViewType.COUPON.type
}
