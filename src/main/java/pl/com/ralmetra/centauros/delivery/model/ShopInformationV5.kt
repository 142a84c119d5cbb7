/*
 * Formats a shop's weekly opening hours, held in OpenHours, for display. prepareOpenHours
 * collapses consecutive days with identical hours into one compact Polish line, using
 * prepareDayOpenHour for each run. toDayHoursList and toDayHoursListNew build per-day DayHours
 * lists that start from today. The first finds today by matching the Polish names from
 * getCurrentDay, and the second by index into getAsList.
 */
package pl.com.ralmetra.centauros.delivery.model

import org.apache.commons.lang3.StringUtils
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.checkout.model.DayHours
import java.util.Calendar
import java.util.Collections

fun OpenHours.prepareOpenHours(): String {

    class OpenOursContainer(val name: String, val from: String?, val to: String?)

    val list = ArrayList<OpenOursContainer>()
    list.add(OpenOursContainer("Pon", mondayOpenFrom, mondayOpenTo))
    list.add(OpenOursContainer("Wt", tuesdayOpenFrom, tuesdayOpenTo))
    list.add(OpenOursContainer("Śr", wednesdayOpenFrom, wednesdayOpenTo))
    list.add(OpenOursContainer("Czw", thursdayOpenFrom, thursdayOpenTo))
    list.add(OpenOursContainer("Pt", fridayOpenFrom, fridayOpenTo))
    list.add(OpenOursContainer("Sob", saturdayOpenFrom, saturdayOpenTo))
    list.add(OpenOursContainer("Nd", sundayOpenFrom, sundayOpenTo))
    // The sentinel's hours differ from any real day's, so it forces the final run to be written
    // and drops the comma after that run.
    list.add(OpenOursContainer("empty", "empty", "empty"))

    // prevItem starts a run of equal hours and lastItem ends it, and null hours compare equal, so
    // consecutive closed days merge. Example: Mon–Fri 08:00–20:00, Sat 09:00–15:00 and Sun empty
    // give "Pon - Pt: 08:00 - 20:00, Sob: 09:00 - 15:00, Nd: " followed by the closed text and a
    // space.
    var prevItem = list.first()
    var lastItem = list.first()

    var result = ""
    list.forEach {
        if (prevItem.from == it.from && prevItem.to == it.to) {
            lastItem = it
            return@forEach
        }

        // A one-day run prints its name alone, and a longer run prints first - last.
        result += if (prevItem.name == lastItem.name) {
            prepareDayOpenHour(lastItem.from, lastItem.to).let { hours ->
                "${prevItem.name}:\u00a0$hours${if (it.name == "empty") "" else ","} "
            }
        } else {
            prepareDayOpenHour(lastItem.from, lastItem.to).let { hours ->
                "${prevItem.name}\u00a0-\u00a0${lastItem.name}:" + "\u00a0$hours${if (it.name == "empty") "" else ","} "
            }

        }

        prevItem = it
        lastItem = it
    }


    return result
}

fun OpenHours.toDayHoursList(onlyToday: Boolean = false): List<DayHours> {

    var result = listOf(
        DayHours("Poniedziałek", mondayOpenFrom, mondayOpenTo),
        DayHours("Wtorek", tuesdayOpenFrom, tuesdayOpenTo),
        DayHours("Środa", wednesdayOpenFrom, wednesdayOpenTo),
        DayHours("Czwartek", thursdayOpenFrom, thursdayOpenTo),
        DayHours("Piątek", fridayOpenFrom, fridayOpenTo),
        DayHours("Sobota", saturdayOpenFrom, saturdayOpenTo),
        DayHours("Niedziela", sundayOpenFrom, sundayOpenTo)
    )

    val currentDay = getCurrentDay()


    // Keeps the days from today through Sunday. Inside apply, result still names the original
    // Monday-first list because the assignment has not happened yet, so the days before today are
    // appended after them. If today is Wednesday, the order is Śr, Czw, Pt, Sob, Nd, Pon, Wt.
    result = result.fold(Pair(mutableListOf<DayHours>(), false)) { accumulator, dayHours ->
        if (!accumulator.second && dayHours.day != currentDay) {
            accumulator
        } else {
            accumulator.first.add(dayHours)
            Pair(accumulator.first, true)
        }
    }.apply {
        val endOfList = mutableListOf<DayHours>()
        for (dayHours in result) {
            if (dayHours.day == currentDay) break
            endOfList.add(dayHours)
        }
        this.first.addAll(endOfList)
    }.first


    result.forEach {
        // A day is shown closed when either bound is null or empty; otherwise it is shown as
        // from-to with no spaces.
        if (it.openFrom.isNullOrEmpty() || it.openTo.isNullOrEmpty())
            it.time = "zamknięte"
        else
            it.time = "${it.openFrom}-${it.openTo}"
    }

    if (onlyToday) {
        // The first entry is today. It counts as closed only when both bounds are empty; otherwise
        // its closing time openTo is shown.
        with(result.first()) {
            if (this.openFrom.isNullOrEmpty() && this.openTo.isNullOrEmpty()) {
                return listOf(DayHours("Dziś zamknięte", null, null))
            }
            return listOf(DayHours("Otwarte dziś do ${this.openTo}", null, null))
        }
    }

    return result
}

/**
 * The returned names must match the DayHours labels in toDayHoursList exactly, since the
 * reordering there compares them.
 */
fun getCurrentDay(): String {
    return when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> "Niedziela"
        Calendar.MONDAY -> "Poniedziałek"
        Calendar.TUESDAY -> "Wtorek"
        Calendar.WEDNESDAY -> "Środa"
        Calendar.THURSDAY -> "Czwartek"
        Calendar.FRIDAY -> "Piątek"
        Calendar.SATURDAY -> "Sobota"
        else -> throw IllegalStateException("Invalid day of the week")
    }
}

fun prepareDayOpenHour(from: String?, to: String?): String {
    // Closed text is returned only when both bounds are null or empty; otherwise the bounds are
    // joined by a dash with non-breaking spaces.
    return if (StringUtils.isEmpty(from) && StringUtils.isEmpty(to))
        CentaurosApp.context.resources.getString(R.string.closed)
    else
        "$from\u00a0-\u00a0$to"
}

fun OpenHours.getAsList(): List<Pair<String, String>> {
    return mutableListOf<Pair<String, String>>().apply {
        add(Pair(mondayOpenFrom ?: "", mondayOpenTo ?: ""))
        add(Pair(tuesdayOpenFrom ?: "", tuesdayOpenTo ?: ""))
        add(Pair(wednesdayOpenFrom ?: "", wednesdayOpenTo ?: ""))
        add(Pair(thursdayOpenFrom ?: "", thursdayOpenTo ?: ""))
        add(Pair(fridayOpenFrom ?: "", fridayOpenTo ?: ""))
        add(Pair(saturdayOpenFrom ?: "", saturdayOpenTo ?: ""))
        add(Pair(sundayOpenFrom ?: "", sundayOpenTo ?: ""))
    }

}

/**
 * weekdays must hold seven names starting with Monday, because they are indexed in step with
 * getAsList; the time field is not filled here.
 */
fun OpenHours.toDayHoursListNew(weekdays: List<String>, onlyToday: Boolean = false): List<DayHours> {

    val dayOfWeek: Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
    // Index of today in a Monday-first week (0 = Monday, 6 = Sunday)
    val currentDay = if (dayOfWeek == Calendar.SUNDAY) 6 else (dayOfWeek - Calendar.MONDAY)

    val openOursList = getAsList()
    if (onlyToday) {
        return listOf(
            DayHours(
                weekdays[currentDay],
                openOursList[currentDay].first,
                openOursList[currentDay].second
            )
        )
    }

    return weekdays.mapIndexed { index, name ->
        DayHours(name, openOursList[index].first, openOursList[index].second)
    }.apply {
        // Rotating left by today's index moves today to the front. Wednesday, index 2, gives
        // Wednesday through Sunday, then Monday and Tuesday.
        Collections.rotate(this, -currentDay)
    }
}

/**
 * Opening hours as prepareOpenHours gives them; null when the shop has no hours.
 */
val ShopInformationV5.formattedHours: String?
    get() = openHours?.prepareOpenHours()
