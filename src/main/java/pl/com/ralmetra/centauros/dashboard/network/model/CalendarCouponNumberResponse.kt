/*
 * Links a coupon id and its integer pool to a calendar window's string id.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class CalendarCouponNumberResponse(
    val couponId: Int,
    val couponPool: Int,
    val windowId: String
)
