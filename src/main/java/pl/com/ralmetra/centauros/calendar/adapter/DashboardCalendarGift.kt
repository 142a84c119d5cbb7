/*
 * Holds one calendar gift window for the adapter, plus three mutable display flags. Equality and
 * hashing use a chosen subset of fields. The window id also serves as a timestamp, which
 * getDateFromWindowId parses into a Calendar.
 */
package pl.com.ralmetra.centauros.calendar.adapter

import java.text.SimpleDateFormat
import java.util.Calendar

data class DashboardCalendarGift(
    val state: StateGift,
    val dayType: String,
    val text: String,
    val couponId: Int,
    val windowsId: String,
    val landingPageUrl: String,
    val couponWon: Boolean,
    val actionType: ActionType,
    val isMainPrizeSelected: Boolean?,
    val subPrizeLandingPageUrl: String,
    val isFirstOpening: Boolean?,
    val productImageUrl: String?,
    val customPrizeLayoutUrl: String? = "",
    val productId: Int? = 0
) {

    /**
     * These flags are outside the constructor, yet equals and hashCode include progress and
     * animate, so toggling either one changes equality and the hash.
     */
    var progress: Boolean = false
    var animate: Boolean = false
    var openAutomatically: Boolean = false

    /**
     * Gifts that differ only in isMainPrizeSelected, subPrizeLandingPageUrl, isFirstOpening,
     * productImageUrl, customPrizeLayoutUrl, productId or openAutomatically count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DashboardCalendarGift

        if (state != other.state) return false
        if (dayType != other.dayType) return false
        if (text != other.text) return false
        if (couponId != other.couponId) return false
        if (windowsId != other.windowsId) return false
        if (landingPageUrl != other.landingPageUrl) return false
        if (couponWon != other.couponWon) return false
        if (actionType != other.actionType) return false
        if (progress != other.progress) return false
        return animate == other.animate
    }

    /**
     * The hash mixes the same ten fields that equals compares, multiplying by 31 at each step, so
     * equal gifts get equal hashes.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + dayType.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + couponId
        result = 31 * result + windowsId.hashCode()
        result = 31 * result + landingPageUrl.hashCode()
        result = 31 * result + couponWon.hashCode()
        result = 31 * result + actionType.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + animate.hashCode()
        return result
    }

    override fun toString(): String {
        return "DashboardCalendarGift(state=$state, dayType='$dayType', text='$text', couponId=$couponId, productId=$productId " +
                "windowsId='$windowsId')"
    }

    fun getDateFromWindowId(): Calendar {
        // The pattern has no zone, so the text is read in the default time zone. parse throws
        // ParseException when windowsId does not start in this form.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.time = dateFormat.parse(windowsId)
        return calendar
    }
}
