/*
 * Parses a colour string into a Compose Color. It accepts hex with a leading # (six or eight
 * digits) or rgb(r, g, b) after trimming, and returns white for anything it cannot read.
 */
@file:JvmName("RichContentPropertiesMapperKt")

package pl.com.ralmetra.centauros.richContent.domain.mappers

import androidx.compose.ui.graphics.Color

fun String.toComposeColor(): Color {
    val colorString = this@toComposeColor.trim()

    return when {
        // HEX: #RRGGBB or #AARRGGBB
        colorString.startsWith("#") -> {
            val hex = colorString.substring(1)
            val finalHex = when (hex.length) {
                // Six digits get an opaque alpha prefix, so "#FF0000" becomes FFFF0000, which the
                // Long Color constructor reads as ARGB.
                6 -> "FF$hex"
                8 -> hex
                else -> return Color.White // Invalid length
            }

            try {
                Color(finalHex.toLong(16))
            } catch (e: NumberFormatException) {
                Color.White // Invalid format
            }
        }

        // RGB: rgb(r, g, b)
        colorString.startsWith("rgb(") && colorString.endsWith(")") -> {
            val rgbValues = colorString
                .substringAfter("rgb(")
                .substringBefore(")")
                .split(",")
                .map { it.trim().toIntOrNull() }

            if (rgbValues.size == 3 && rgbValues.all { it != null }) {
                // Channels are clamped, so "rgb(300, -5, 10)" gives 255, 0, 10. A missing or
                // non-integer channel fails the check above and yields white.
                val (r, g, b) = rgbValues.map { it!!.coerceIn(0, 255) }
                Color(r, g, b)
            } else {
                Color.White // Invalid rgb() format
            }
        }

        else -> Color.White // Unsupported string format
    }
}
