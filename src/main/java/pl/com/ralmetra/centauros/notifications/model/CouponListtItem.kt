/*
 * A coupon list row: an integer type and an optional coupon.
 */
package pl.com.ralmetra.centauros.notifications.model

import pl.com.ralmetra.centauros.coupon.model.Coupon

data class CouponListtItem (val type: Int, val coupon: Coupon? = null)
