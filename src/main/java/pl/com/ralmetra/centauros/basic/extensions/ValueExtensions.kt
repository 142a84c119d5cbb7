/*
 * Converts dp to pixels and formats a Float with its trailing decimal zeros removed, using either
 * a comma or a dot as the separator.
 */
package pl.com.ralmetra.centauros.basic.extensions

import android.content.res.Resources

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.formatToPriceString(): String {
    var text = this.toString().replace(".", ",")
    if (text.contains(',')) {
        // Zeros are stripped only when there is a separator, so 2.0f becomes "2,0", then "2,",
        // then "2".
        text = text.replace("0*$".toRegex(), "")
        text = text.replace(",$".toRegex(), "")
    }
    return text
}

fun Float.formatToParsableString(): String {
    var text = this.toString().replace(",", ".")
    if (text.contains('.')) {
        text = text.replace("0*$".toRegex(), "")
        text = text.replace("\\.$".toRegex(), "")
    }
    return text
}
