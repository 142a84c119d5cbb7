/*
 * Holds the search row's current phrase and the callback that gets typed text.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class CouponSearchHolder(
    val searchPhrase: String?,
    val onSearchTextChanged: (String) -> Unit,
) : BaseHolder {

    override val viewType: Int get() = CouponDetailsAdapterRedesign.ViewType.COUPON_SEARCH.ordinal
    /**
     * This always returns true, so a changed phrase never counts as changed content.
     */
    override fun areContentsSame(newItem: Any): Boolean = true
}
