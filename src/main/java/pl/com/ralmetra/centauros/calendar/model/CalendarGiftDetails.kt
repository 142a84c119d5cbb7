/*
 * Describes the gift behind one calendar window, keyed by windowId; several fields are nullable
 * and may be absent.
 */
package pl.com.ralmetra.centauros.calendar.model

data class CalendarGiftDetails(
    val windowId: String,
    val isGiftAssigned: Boolean,
    val giftType: CalendarGiftType,
    val couponId: Int?,
    val customPrizeLayoutUrl: String?,
    val couponCount: Int?,
    val isMainPrizeSelected: Boolean?,
    val subPrizeLandingPageUrl: String?,
    val couponExpired: Boolean
) {
    /**
     * NONE is an explicit value for a window whose gift has no type.
     */
    enum class CalendarGiftType {
        COUPON, EXTERNAL_CODE, NONE
    }
}
