/*
 * Row model for the filter bar, holding the product count, the filter count and the action that
 * opens filters.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class CouponFiltersHolder(val productCount: Int, val filterCount: Int,
                          val openFilters: () -> Unit) : BaseHolder {
    override val viewType: Int = CouponDetailsAdapterRedesign.ViewType.COUPON_FILTER.ordinal

    /**
     * Only the two counts are compared and the lambda is ignored; newItem must be a
     * CouponFiltersHolder or the cast throws.
     */
    override fun areContentsSame(newItem: Any): Boolean {
        return productCount == (newItem as CouponFiltersHolder).productCount && filterCount == newItem.filterCount
    }
}
