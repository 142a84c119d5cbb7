/*
 * Timer row model for the coupon details list. Two rows count as the same content when their end
 * dates match, whatever their names, and newItem must be a CouponTimerHolder.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import java.util.Date

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class CouponTimerHolder(val endDate: Date, val name: String = "Kupon") : BaseHolder {
    override val viewType: Int = CouponDetailsAdapterRedesign.ViewType.COUPON_TIMER.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        newItem as CouponTimerHolder
        return endDate == newItem.endDate
    }
}
