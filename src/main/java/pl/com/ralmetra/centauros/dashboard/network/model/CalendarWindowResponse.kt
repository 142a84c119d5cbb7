/*
 * Carries one calendar window's data: its id, state, type and text, with optional coupon, prize
 * and product fields.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

/**
 * windowId, windowState, windowType, isFirstOpening and productImageUrl are non-null; all other
 * fields except couponId and isCouponWon may be null.
 */
data class CalendarWindowResponse(
    val couponId: Int,
    val couponStartDateTime: String?,
    val couponCount: Int?,
    val isCouponWon: Boolean,
    val productId: Int?,
    val landingPageUrl: String?,
    val isMainPrizeSelected: Boolean?,
    val customPrizeLayoutUrl: String?,
    val subPrizeLandingPageUrl: String?,
    val windowId: String,
    val windowState: String,
    val windowText: String?,
    val windowType: String,
    val isFirstOpening: Boolean,
    val productImageUrl: String
)
