/*
 * Holds the data for the products title row: a filter count and a callback that opens the filters.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class CouponProductsTitleHolder(val filterCount:Int, val openFilters:() -> Unit) : BaseHolder {
    override val viewType: Int get() =
        CouponDetailsAdapterRedesign.ViewType.COUPON_PRODUCTS_TITLE.ordinal


    /**
     * Only the count is compared, so a new callback alone does not count as changed content.
     */
    override fun areContentsSame(newItem: Any): Boolean =
        filterCount == (newItem as CouponProductsTitleHolder).filterCount
}
