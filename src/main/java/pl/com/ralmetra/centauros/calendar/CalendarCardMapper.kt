/*
 * Maps a network CalendarWindowResponse into the dashboard's DashboardCalendarGift card and into
 * CalendarGiftDetails. Along the way it turns state and type strings into enums and replaces
 * missing texts and URLs with empty strings. The card state also depends on the device clock: an
 * opened window whose date is today becomes OpenedToday. The gift details compare the coupon's
 * validTo with the current time to flag an expired coupon.
 */
package pl.com.ralmetra.centauros.calendar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import pl.com.ralmetra.centauros.calendar.adapter.ActionType
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.calendar.adapter.StateGift
import pl.com.ralmetra.centauros.calendar.model.CalendarGiftDetails
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.dashboard.network.model.CalendarWindowResponse

class CalendarCardMapper @Inject constructor() {

    operator fun invoke(calendarWindowResponse: CalendarWindowResponse): DashboardCalendarGift {
        // "None", "Closed" and any unknown string all become NotPossibleToOpen, so only "Opened"
        // and "ReadyToOpen" yield other states.
        val stateGift = when (calendarWindowResponse.windowState) {
            "Opened" -> StateGift.Open
            "None" -> StateGift.NotPossibleToOpen
            "ReadyToOpen" -> StateGift.PossibleToOpen
            "Closed" -> StateGift.NotPossibleToOpen
            else -> StateGift.NotPossibleToOpen
        }

        // The window id is the window's date; its calendar day is compared with today
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // Parsing uses the device's default time zone, so the day taken from windowId is the local
        // calendar day. Any text after the seconds is ignored by parse.
        val windowIdDate = Calendar.getInstance().apply {
            time = formatter.parse(calendarWindowResponse.windowId) ?: Date()
        }
        val currentDate = Calendar.getInstance()

        // Only an Opened window whose date matches today's becomes OpenedToday; every
        // other state passes through unchanged.
        val finalStateGift = if (windowIdDate[Calendar.YEAR] == currentDate[Calendar.YEAR] &&
            windowIdDate[Calendar.DAY_OF_YEAR] == currentDate[Calendar.DAY_OF_YEAR]) {
            if (stateGift == StateGift.Open) StateGift.OpenedToday
            else stateGift
        } else stateGift

        // Types outside the four names map to NONE, while dayType below still carries the raw
        // windowType string.
        val newType = when (calendarWindowResponse.windowType) {
            "LandingPage" -> ActionType.LANDING_PAGE
            "CsrPrize" -> ActionType.CSR_PRIZE
            "CustomPrize" -> ActionType.CUSTOM_PRIZE
            "Coupon" -> ActionType.COUPON
            else -> ActionType.NONE
        }

        return DashboardCalendarGift(
            state = finalStateGift,
            dayType = calendarWindowResponse.windowType,
            text = calendarWindowResponse.windowText ?: "",
            couponId = calendarWindowResponse.couponId,
            windowsId = calendarWindowResponse.windowId,
            landingPageUrl = calendarWindowResponse.landingPageUrl ?: "",
            couponWon = calendarWindowResponse.isCouponWon,
            actionType = newType,
            isMainPrizeSelected = calendarWindowResponse.isMainPrizeSelected,
            subPrizeLandingPageUrl = calendarWindowResponse.subPrizeLandingPageUrl ?: "",
            isFirstOpening = calendarWindowResponse.isFirstOpening,
            productImageUrl = calendarWindowResponse.productImageUrl,
            customPrizeLayoutUrl = calendarWindowResponse.customPrizeLayoutUrl,
            productId = calendarWindowResponse.productId
        )
    }

    /**
     * isGiftAssigned is true only for the exact "Opened" state. Here only "Coupon" and
     * "CustomPrize" get a gift type, so "LandingPage" and "CsrPrize" become NONE. couponExpired is
     * false when couponDetails or its validTo is null; otherwise it is true only if validTo is
     * strictly before now.
     */
    fun mapToGiftDetails(windowResponse: CalendarWindowResponse, couponDetails: CouponDetails?): CalendarGiftDetails {
        return CalendarGiftDetails(
            windowId = windowResponse.windowId,
            isGiftAssigned = windowResponse.windowState == "Opened",
            giftType = when (windowResponse.windowType) {
                "Coupon" -> CalendarGiftDetails.CalendarGiftType.COUPON
                "CustomPrize" -> CalendarGiftDetails.CalendarGiftType.EXTERNAL_CODE
                else -> CalendarGiftDetails.CalendarGiftType.NONE
            },
            couponId = windowResponse.couponId,
            customPrizeLayoutUrl = windowResponse.customPrizeLayoutUrl,
            couponCount = windowResponse.couponCount,
            isMainPrizeSelected = windowResponse.isMainPrizeSelected,
            subPrizeLandingPageUrl = windowResponse.subPrizeLandingPageUrl,
            couponExpired = couponDetails?.validTo?.before(Date(System.currentTimeMillis())) ?: false
        )
    }

}
