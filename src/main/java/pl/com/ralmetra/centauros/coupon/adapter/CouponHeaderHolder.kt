/*
 * Row model for the coupon header, wrapping the coupon details; two rows have the same content
 * when their details are equal by equals.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.coupon.model.CouponDetails

class CouponHeaderHolder(val couponDetails: CouponDetails) : BaseHolder {
    override val viewType: Int = CouponDetailsAdapterRedesign.ViewType.COUPON_HEADER.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        return couponDetails == (newItem as CouponHeaderHolder).couponDetails
    }
}
