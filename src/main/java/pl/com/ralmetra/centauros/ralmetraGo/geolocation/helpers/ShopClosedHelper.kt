/*
 * Decides whether a shop is open by taking the current day's opening and closing times from
 * OpenHours and checking that the time of day lies between them, bounds included. shopIsOpen reads
 * the day from getDayOfWeek and the time from getHoursOfDay, and can push the closing time later
 * by a number of minutes; the test-only pair takes the day and time as arguments and adds no
 * offset. Missing or empty hours for the day always give false.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import org.apache.commons.lang3.time.DateUtils

import pl.com.ralmetra.centauros.delivery.model.OpenHours

class ShopClosedHelper @Inject constructor() {

    fun shopIsOpen(openHours: OpenHours?, dateToOffsetInMinutes: Int = 0): Boolean {
        val shopHours = getShopOpenHours(openHours)
        val hoursOfDay = getHoursOfDay()

        val hoursOpenFrom = shopHours?.openFrom
        // A closing time of 00:00 becomes 24:00, which the lenient default SimpleDateFormat parses
        // as midnight of the next day, so it falls after every same-day time.
        val hoursOpenTo = shopHours?.openTo?.replace("00:00", "24:00")

        return if (hoursOpenFrom.isNullOrEmpty().not() && hoursOpenTo.isNullOrEmpty().not()) {
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val openTime = sdf.parse(hoursOpenFrom)
            // The offset moves only the closing bound: openTo 22:00 with an offset of 15 gives
            // 22:15, so a current time of 22:10 still counts as open.
            val closeTime = DateUtils.addMinutes(sdf.parse(hoursOpenTo), dateToOffsetInMinutes)
            // All three values are parsed from HH:mm alone, so they share one date and compare as
            // times of day.
            val currentTime = sdf.parse(hoursOfDay)

            !currentTime.before(openTime) && !currentTime.after(closeTime)
        } else false
    }

    private fun getShopOpenHours(openHours: OpenHours?): ShopOpenHours? {
        // Calendar numbers the days from 1 for Sunday through 7 for Saturday.
        return when (getDayOfWeek()) {
            1 -> ShopOpenHours(openHours?.sundayOpenFrom, openHours?.sundayOpenTo)
            2 -> ShopOpenHours(openHours?.mondayOpenFrom, openHours?.mondayOpenTo)
            3 -> ShopOpenHours(openHours?.tuesdayOpenFrom, openHours?.tuesdayOpenTo)
            4 -> ShopOpenHours(openHours?.wednesdayOpenFrom, openHours?.wednesdayOpenTo)
            5 -> ShopOpenHours(openHours?.thursdayOpenFrom, openHours?.thursdayOpenTo)
            6 -> ShopOpenHours(openHours?.fridayOpenFrom, openHours?.fridayOpenTo)
            7 -> ShopOpenHours(openHours?.saturdayOpenFrom, openHours?.saturdayOpenTo)
            else -> null
        }
    }

    fun getHoursOfDay(): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(Date())
    }

    fun getDayOfWeek() = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

    /**
     * Only to test.
     */
    @Throws(ParseException::class)
    fun shopIsOpenOnlyForTests(
        openHours: OpenHours?,
        day: Int? = getDayOfWeek(),
        currentHours: String = getHoursOfDay()
    ): Boolean {
        val shopHours = getShopOpenHoursOnlyForTests(openHours, day)

        val hoursOpenFrom = shopHours?.openFrom
        val hoursOpenTo = shopHours?.openTo?.replace("00:00", "24:00")

        return if (hoursOpenFrom.isNullOrEmpty().not() && hoursOpenTo.isNullOrEmpty().not()) {
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val openTime = sdf.parse(hoursOpenFrom)
            val closeTime = sdf.parse(hoursOpenTo)
            // A currentHours value not in HH:mm form makes parse throw ParseException.
            val currentTime = sdf.parse(currentHours)

            !currentTime.before(openTime) && !currentTime.after(closeTime)
        } else false
    }

    /**
     * Only to test.
     */
    fun getShopOpenHoursOnlyForTests(openHours: OpenHours?, day: Int? = getDayOfWeek()): ShopOpenHours? {
        // A null or out-of-range day gives null, which makes shopIsOpenOnlyForTests return false.
        return when (day) {
            1 -> ShopOpenHours(openHours?.sundayOpenFrom, openHours?.sundayOpenTo)
            2 -> ShopOpenHours(openHours?.mondayOpenFrom, openHours?.mondayOpenTo)
            3 -> ShopOpenHours(openHours?.tuesdayOpenFrom, openHours?.tuesdayOpenTo)
            4 -> ShopOpenHours(openHours?.wednesdayOpenFrom, openHours?.wednesdayOpenTo)
            5 -> ShopOpenHours(openHours?.thursdayOpenFrom, openHours?.thursdayOpenTo)
            6 -> ShopOpenHours(openHours?.fridayOpenFrom, openHours?.fridayOpenTo)
            7 -> ShopOpenHours(openHours?.saturdayOpenFrom, openHours?.saturdayOpenTo)
            else -> null
        }
    }
}
