/*
 * Marks a loading row in the coupon details list. Any two progress rows count as having the same
 * content.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class CouponProgressHolder : BaseHolder {
    override val viewType: Int get() = CouponDetailsAdapterRedesign.ViewType.PROGRESS.ordinal
    override fun areContentsSame(newItem: Any): Boolean = true
}
