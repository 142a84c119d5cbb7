/*
 * Turns a place's opening hours into display text and lays out one day-and-hours row in Compose.
 * getHours reads the per-day from/to fields of OpenHours and returns either one day's range or a
 * multi-line weekly summary, using the localized closed string wherever a value is missing.
 * DisplayDayHoursRow takes plain strings and only styles and arranges them. The two helpers at the
 * end work on their own and use the device's default locale.
 */
package co.lorralor.pointsavatar.map.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.service.map.OpenHours
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * With a day given, only the closing time decides: a null OpenTo gives the closed string even when
 * OpenFrom is set, while a null OpenFrom with OpenTo "18:00" gives " - 18:00".
 */
fun OpenHours.getHours(context: Context, day: DayOfWeek? = null): String {
    with(context.resources) {
        val notAvailable = getString(R.string.closed)
        // Without a day, each from and to value is replaced by the closed string on its own, so a
        // missing opening time reads like "closed - 18:00". trimIndent removes the shared indent
        // and the blank first and last lines.
        return if (day != null) {
            // OpenHours has no Sunday fields here, so Sunday falls to the else branch and is
            // always reported closed, in both the single-day and weekly forms.
            when (day) {
                DayOfWeek.MONDAY -> {
                    if (mondayOpenTo != null) {
                        (mondayOpenFrom ?: "") + " - " + mondayOpenTo
                    } else notAvailable
                }

                DayOfWeek.TUESDAY -> {
                    if (tuesdayOpenTo != null) {
                        (tuesdayOpenFrom ?: "") + " - " + tuesdayOpenTo
                    } else notAvailable
                }

                DayOfWeek.WEDNESDAY -> {
                    if (wednesdayOpenTo != null) {
                        (wednesdayOpenFrom ?: "") + " - " + wednesdayOpenTo
                    } else notAvailable
                }

                DayOfWeek.THURSDAY -> {
                    if (thursdayOpenTo != null) {
                        (thursdayOpenFrom ?: "") + " - " + thursdayOpenTo
                    } else notAvailable
                }

                DayOfWeek.FRIDAY -> {
                    if (fridayOpenTo != null) {
                        (fridayOpenFrom ?: "") + " - " + fridayOpenTo
                    } else notAvailable
                }

                DayOfWeek.SATURDAY -> {
                    if (saturdayOpenTo != null) {
                        (saturdayOpenFrom ?: "") + " - " + saturdayOpenTo
                    } else notAvailable
                }

                else -> notAvailable
            }
        } else {
            """
        ${getString(R.string.monday)}:  ${mondayOpenFrom ?: notAvailable} - ${mondayOpenTo ?: notAvailable}
        ${getString(R.string.tuesday)}: ${tuesdayOpenFrom ?: notAvailable} - ${tuesdayOpenTo ?: notAvailable}
        ${getString(R.string.wednesday)}: ${wednesdayOpenFrom ?: notAvailable} - ${wednesdayOpenTo ?: notAvailable}
        ${getString(R.string.thursday)}: ${thursdayOpenFrom ?: notAvailable} - ${thursdayOpenTo ?: notAvailable}
        ${getString(R.string.friday)}: ${fridayOpenFrom ?: notAvailable} - ${fridayOpenTo ?: notAvailable}
        ${getString(R.string.saturday)}: ${saturdayOpenFrom ?: notAvailable} - ${saturdayOpenTo ?: notAvailable}
        ${getString(R.string.sunday)}: $notAvailable
    """.trimIndent()
        }
    }
}

/**
 * truncate switches between a single-line row that fits its width and a wrapping row with a fixed
 * gap between the texts.
 */
@Composable
fun DisplayDayHoursRow(
    dayName: String,
    hours: String,
    bold: Boolean = false,
    truncate: Boolean,
    modifier: Modifier
) {
    Row(
        horizontalArrangement =
            if (truncate) Arrangement.SpaceBetween
            else Arrangement.spacedBy(Paddings.small),
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // weight(1f) gives the day name only the width left after the hours text is measured, so a
        // long name is cut with an ellipsis instead of squeezing the hours.
        Text(
            text = dayName,
            modifier = if (truncate) Modifier.weight(1f) else Modifier,
            color = MaterialTheme.clientColorsPalette.brandYoungPlum,
            overflow = if (truncate) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = if (truncate) 1 else Int.MAX_VALUE,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
            )
        )
        // bold applies to both texts, so the whole row is emphasized together.
        Text(
            text = hours,
            color = MaterialTheme.clientColorsPalette.brandYoungPlum,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
            )
        )
    }
}

fun String.firstLetterCapitalized(): String {
    return if (this.isNotEmpty()) {
        this[0].let {
            // Only a lowercase first character changes, so "monday" becomes "Monday", while
            // "Monday" or "1st" come back unchanged.
            if (it.isLowerCase()) {
                it.titlecase(Locale.getDefault())
            } else {
                it.toString()
            }
        } + this.substring(1)
    } else {
        this // Return the original string if it's empty
    }
}

/**
 * The name comes from java.time in the default locale rather than from the app's string resources,
 * and a null day gives the fixed fallback literal.
 */
fun getDayName(day: DayOfWeek?): String = day?.let {
    it.getDisplayName(TextStyle.FULL, Locale.getDefault())
} ?: "Brak danych"
