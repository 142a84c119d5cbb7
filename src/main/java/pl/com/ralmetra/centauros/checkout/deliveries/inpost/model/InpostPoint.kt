/*
 * Holds one InPost pickup point as a serializable model, with helpers that turn its optional
 * position into Google or Huawei map coordinates and build address text. The extension below turns
 * standardized opening hours into display rows. It builds seven rows with Polish day names,
 * rotates them so today from getCurrentDay comes first, and fills each row's time text. The result
 * can also collapse to a single 24/7 row, or to a single row for today only.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.model

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import java.util.Calendar
import pl.com.ralmetra.centauros.dhlPoints.model.Location
import pl.com.ralmetra.centauros.checkout.model.DayHours
import timber.log.Timber

data class InpostPoint(
    val name: String?,
    val info: String?,
    val position: Location?,
    val street: String?,
    val city: String?,
    val postCode: String?,
    val buildingNumber: String?,
    val flatNumber: String?,
    val pointType: Int?,
    val openingHours: String?,
    val openingHoursStandarized: OpeningHoursStandarized?,
    val pointTypeDescription: String?,
    val distance: Double?
) : Serializable {

    fun positionLatLng(): LatLng? {
        return try {
            // The !! throws when position or its latitude is null; the catch turns any such
            // failure into a logged warning and a null result.
            LatLng(position?.latitude!!, position.longitude)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    fun getPositionHMS(): com.huawei.hms.maps.model.LatLng? {
        return try {
            // Same null handling as positionLatLng, but builds the Huawei map coordinate type.
            com.huawei.hms.maps.model.LatLng(position?.latitude!!, position.longitude)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    fun getAddressComplete(): String {
        // Null fields are interpolated as the literal text "null".
        return "$city, $street, $name"
    }

    fun getAddress(): String {
        // Example: info "Near shop", street "Main 1", postCode "00-001" and city "Warsaw" give
        // "Near shop\nMain 1, 00-001 Warsaw". Any null part is simply left out.
        var result = ""
        info?.let { result += "$it\n" }
        street?.let { result += it }
        postCode?.let { result += ", $it " }
        city?.let { result += it }
        return result
    }
}

fun OpeningHoursStandarized.toDayHoursList(onlyToday: Boolean = false): List<DayHours> {

    var fullWeek: List<DayHours> = listOf(
        DayHours("Poniedziałek", monday.openHour, monday.closeHour),
        DayHours("Wtorek", tuesday.openHour, tuesday.closeHour),
        DayHours("Środa", wednesday.openHour, wednesday.closeHour),
        DayHours("Czwartek", thursday.openHour, thursday.closeHour),
        DayHours("Piątek", friday.openHour, friday.closeHour),
        DayHours("Sobota", saturday.openHour, saturday.closeHour),
        DayHours("Niedziela", sunday.openHour, sunday.closeHour)
    )

    val today = getCurrentDay()

    // Rotate the week so that it starts with the current day
    val after = fullWeek.dropWhile { it.day != today }
    // Example: on Wednesday, after is Środa..Niedziela and before is Poniedziałek..Wtorek. If no
    // row matches today, after is empty and the week keeps its order.
    val before = fullWeek.takeWhile { it.day != today }

    fullWeek = after + before

    fullWeek.forEach {
        // One day at 00:00-00:00 makes the whole result a single 24/7 row, even with onlyToday.
        // Time text already set on earlier rows is discarded.
        if (it.openFrom == "00:00" && it.openTo == "00:00") {
            return listOf(DayHours("Otwarte 24/7", null, null))
        } else if (!it.openFrom.isNullOrEmpty() && !it.openTo.isNullOrEmpty()) {
            it.time = "${it.openFrom}-${it.openTo}"
        } else it.time = "zamknięte"
    }

    if (onlyToday) {
        // After the rotation the first row is always today.
        val today = fullWeek.first()
        if (!today.openFrom.isNullOrEmpty() && !today.openTo.isNullOrEmpty()) {
            return listOf(DayHours("Otwarte dziś do ${today.openTo}", null, null))
        } else {
            // This is assigned rather than returned, so it leaves through the final return below.
            fullWeek = listOf(DayHours("Dziś zamknięte", null, null))
        }
    }

    return fullWeek
}

fun getCurrentDay(): String {
    val calendar = Calendar.getInstance()
    // Calendar.getInstance uses the device's default time zone, so "today" follows local time.
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

    return when (dayOfWeek) {
        Calendar.MONDAY -> "Poniedziałek"
        Calendar.TUESDAY -> "Wtorek"
        Calendar.WEDNESDAY -> "Środa"
        Calendar.THURSDAY -> "Czwartek"
        Calendar.FRIDAY -> "Piątek"
        Calendar.SATURDAY -> "Sobota"
        Calendar.SUNDAY -> "Niedziela"
        else -> throw IllegalStateException("Invalid day of the week")
    }
}
