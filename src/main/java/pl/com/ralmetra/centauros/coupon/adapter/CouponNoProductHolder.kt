/*
 * Row model for the no-products message; it holds no data, so its content always compares as the
 * same.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class CouponNoProductHolder : BaseHolder {
    override val viewType: Int = CouponDetailsAdapterRedesign.ViewType.COUPON_NO_PRODUCTS.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        return true
    }
}
