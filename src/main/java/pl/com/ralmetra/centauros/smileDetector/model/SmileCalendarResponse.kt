/*
 * Carries the same fields as Data but implements Serializable, so it can be passed in a Bundle.
 */
package pl.com.ralmetra.centauros.smileDetector.model

import java.io.Serializable

data class SmileCalendarResponse(
    val couponId: Int,
    val isCouponWon: Boolean,
    val openDateTime: String,
    val windowId: String,
    val windowState: String,
    val windowText: String,
    val windowType: String
): Serializable
