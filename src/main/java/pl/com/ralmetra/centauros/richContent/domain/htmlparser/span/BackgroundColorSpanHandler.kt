/*
 * Turns an inline CSS style string into Android colour spans. Both public methods share
 * parseColorSpan, which takes the first matching declaration value, reads it either as rgb(...) or
 * as a colour string, and falls back to a default. The caller returns null when the result equals
 * that default, so a missing, unparsable or default-valued colour produces no span.
 */
package pl.com.ralmetra.centauros.richContent.domain.htmlparser.span

import android.graphics.Color
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan

internal class BackgroundColorSpanHandler {

    fun parseBackgroundSpan(style: String?): BackgroundColorSpan? =
        if (!style.isNullOrBlank()) {
            val color = parseColorSpan(style, "background-color\\s*:\\s*([^;]+)", Color.TRANSPARENT)
            // Transparent is the sentinel, so an explicit "background-color: transparent" also
            // yields null.
            if (color != Color.TRANSPARENT) BackgroundColorSpan(color) else null
        } else {
            null
        }

    fun parseTextColorSpan(style: String?): ForegroundColorSpan? =
        if (!style.isNullOrBlank()) {
            // The lookbehind stops "background-color: red" from matching here. Black is the
            // sentinel, so "color: black" yields no span either.
            val color = parseColorSpan(style, "(?<![\\w-])color\\s*:\\s*([^;]+)", Color.BLACK)
            if (color != Color.BLACK) ForegroundColorSpan(color) else null
        } else {
            null
        }

    private fun parseColorSpan(style: String?, regex: String, defaultColor: Int) =
        if (!style.isNullOrBlank()) {
            regex.toRegex(RegexOption.IGNORE_CASE)
                .find(style)
                ?.groupValues?.get(1)
                ?.trim()
                ?.toString()
                ?.let { color ->
                    runCatching {
                        when {
                            color.startsWith("rgb", true) -> {
                                // Only the digit runs are kept, so "rgb(255, 0, 128)" gives [255,
                                // 0, 128], while "rgba(1,2,3,0.5)" gives five numbers and falls
                                // back to the default.
                                val rgbValues = "\\d+".toRegex().findAll(color)
                                    .map { it.value.toInt() }
                                    .toList()

                                if (rgbValues.size == 3) {
                                    Color.rgb(rgbValues[0], rgbValues[1], rgbValues[2])
                                } else {
                                    defaultColor
                                }
                            }

                            color.startsWith("#") -> Color.parseColor(color)
                            else -> Color.parseColor(color)
                        }
                    }.getOrDefault(defaultColor)
                } ?: defaultColor
        } else {
            defaultColor
        }
}
