/*
 * Wraps a ListProduct as a slider product row in the coupon details list. It reuses
 * ProductHolder's product handling and treats two rows as equal when their products are equal.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.catalogV6.model.ProductHolder
import pl.com.ralmetra.centauros.productV2.model.ListProduct

class CouponProductHolder (val value1: ListProduct) : ProductHolder(value1), BaseHolder {

    override val viewType: Int get() = CouponDetailsAdapterRedesign.ViewType.SLIDER_PRODUCT.ordinal
    override fun areContentsSame(newItem: Any): Boolean {
        // The cast throws if newItem is some other holder type.
        return value1 == (newItem as CouponProductHolder).value1
    }
}
