package pl.com.ralmetra.centauros.basic.extensions

import android.app.Activity
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat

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

/** True for a colour dark enough to need light content on it (luminance under one half). */
fun Int.checkIsColorDark(): Boolean = ColorUtils.calculateLuminance(this) < 0.5

/** Sets the status bar to the colour value itself; [isDark] asks for dark icons on it. */
fun Activity.setStatusBarColorRaw(color: Int, isDark: Boolean) {
    window.statusBarColor = color
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isDark
}
