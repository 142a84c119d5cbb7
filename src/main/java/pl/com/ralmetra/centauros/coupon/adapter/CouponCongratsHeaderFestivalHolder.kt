/*
 * Row model for the festival header; it carries no data, so any two of them count as having the
 * same content.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class CouponCongratsHeaderFestivalHolder : BaseHolder {
    override val viewType: Int = CouponDetailsAdapterRedesign.ViewType.COUPON_FESTIVAL_HEADER.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        return true
    }
}
