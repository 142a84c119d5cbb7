package pl.com.ralmetra.centauros.basic.extensions

import android.graphics.Color

/**
 * Parses a colour from the API ("#RRGGBB", "#AARRGGBB", or the same without "#"). A null, empty or
 * malformed value gives Color.TRANSPARENT instead of throwing.
 */
fun String?.saveParseColor(): Int {
    val value = this?.trim()
    if (value.isNullOrEmpty()) return Color.TRANSPARENT
    return try {
        Color.parseColor(if (value.startsWith("#")) value else "#$value")
    } catch (e: IllegalArgumentException) {
        Color.TRANSPARENT
    }
}

@JvmName("saveParseColorOf")
fun saveParseColor(color: String?): Int = color.saveParseColor()
