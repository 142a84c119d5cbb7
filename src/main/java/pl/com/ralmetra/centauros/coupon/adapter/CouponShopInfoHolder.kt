/*
 * Holds the shop address row. Only the street is compared for equal content, so a change to the
 * city alone is not seen as a change.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class CouponShopInfoHolder(val city: String, val street: String) : BaseHolder {
    override val viewType: Int get() = CouponDetailsAdapterRedesign.ViewType.COUPON_SHOP_INFO.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        return street == (newItem as CouponShopInfoHolder).street
    }

}
