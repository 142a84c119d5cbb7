/*
 * Value holder for a window's coupon id, win flag, open time and attributes.
 */
package pl.com.ralmetra.centauros.smileDetector.model

data class Data(
    val couponId: Int,
    val isCouponWon: Boolean,
    val openDateTime: String,
    val windowId: String,
    val windowState: String,
    val windowText: String,
    val windowType: String
)
