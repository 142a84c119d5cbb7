/*
 * Reads a masked text field as a dd-MM-yyyy date and checks it against optional bounds.
 */
package pl.com.ralmetra.centauros.basic.extensions

import br.com.sapereaude.maskedEditText.MaskedEditText
import java.text.SimpleDateFormat
import java.util.Date

fun MaskedEditText.getDateNullable(): Date? = try {
    var date: Date? = null

    // Text that still contains D, M or R gives null without parsing.
    if (!this.getTypedValue().contains("D") && !this.getTypedValue().contains("M") && !this.getTypedValue().contains("R")) {
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
        // Strict parsing rejects impossible dates such as 31-02-2020 instead of rolling them over,
        // and the caught exception turns that into null.
        simpleDateFormat.isLenient = false
        date = simpleDateFormat.parse(this.getTypedValue())
    }
    date
} catch (e: Exception) {
    null
}

/**
 * Null bounds are skipped, and a date equal to a bound passes because before and after are strict.
 */
fun MaskedEditText.validDate(minDate: Date?, maxDate: Date?): Boolean {
    val date = getDateNullable() ?: return false

    if (minDate != null && date.before(minDate))
        return false

    if (maxDate != null && date.after(maxDate))
        return false

    return true
}
