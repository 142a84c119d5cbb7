package pl.com.ralmetra.centauros.basic.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.text.Regex

fun String.removeEmotes(): String {
    return removeEmotesFromText(this)
}

private fun removeEmotesFromText(text: String): String {
    var textCopy = text
    // Each range holds whole surrogate pairs, so a supplementary emoji is removed as one code
    // point and no lone half is left behind.
    val regex =
        Regex("[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|[\uD83E\uDD00-\uD83E\uDDFF]|[\u2600-\u26FF]|[\u2700-\u27BF]")
    textCopy = textCopy.replace(regex, "")
    return textCopy
}

/**
 * Parses a date in the form the shop's API sends (yyyy-MM-dd'T'HH:mm:ss); null when it does not parse.
 */
fun String?.stringToDate(): Date? = this?.let {
    try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(it)
    } catch (e: ParseException) {
        null
    }
}
