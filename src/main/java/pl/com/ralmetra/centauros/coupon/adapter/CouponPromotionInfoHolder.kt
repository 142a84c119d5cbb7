/*
 * Holds a coupon's terms and conditions row: its text, its expanded state, whether it can be
 * clicked, an optional title, and a callback that reports a new expanded state.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class CouponPromotionInfoHolder(val couponId: Int, val termsAndConditions: String,
    var expanded: Boolean, val isClickable: Boolean = true, var title: String? = null,
    var changeTermAndConditionExpand: (Boolean) -> Unit
    ) : BaseHolder {

        override val viewType: Int get() =
        CouponDetailsAdapterRedesign.ViewType.COUPON_TERM_AND_CONDITION.ordinal
    /**
     * Every field except the callback is compared, so toggling expanded or changing the title
     * counts as a content change.
     */
    override fun areContentsSame(newItem: Any): Boolean {
        val newHolder = (newItem as CouponPromotionInfoHolder)
        return couponId == newHolder.couponId && termsAndConditions == newHolder.termsAndConditions && expanded == newHolder.expanded && isClickable == newHolder.isClickable && title == newHolder.title

    }

}
