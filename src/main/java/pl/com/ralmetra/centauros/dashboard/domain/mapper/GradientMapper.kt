/*
 * Builds rectangular linear-gradient drawables from two colours, given either as colour ints or as
 * colour strings. Both overloads default to a top-left to bottom-right direction. The string
 * overload picks the colours for each end before applying the same shape settings as the int
 * overload.
 */
package pl.com.ralmetra.centauros.dashboard.domain.mapper

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor

class GradientMapper @Inject constructor() {

    /**
     * The ints are used as given, with no fallback.
     */
    fun map(
        firstColor: Int,
        secondColor: Int,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR
    ): GradientDrawable {
        return GradientDrawable().apply {
            colors = intArrayOf(
                firstColor,
                secondColor
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
            shape = GradientDrawable.RECTANGLE
            this.orientation = orientation
        }

    }

    fun map(
        firstColor: String?,
        secondColor: String?,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR
    ): GradientDrawable {
        val gradientDrawable = GradientDrawable()

        // Examples: ("#FF0000", null) fills both ends red, so the result is solid; (null,
        // "#00FF00") runs from white to green; (null, null) and ("", "") are both all white.
        if (!firstColor.isNullOrEmpty() && secondColor.isNullOrEmpty()) {
            // Only the first color is set: use it on both ends
            gradientDrawable.apply {
                colors = intArrayOf(
                    parseColor(firstColor),
                    parseColor(firstColor)
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
                setOrientation(orientation)
            }
        } else {
            gradientDrawable.apply {
                colors = intArrayOf(
                    if (firstColor.isNullOrEmpty()) {
                        Color.WHITE
                    } else {
                        parseColor(firstColor)
                    },
                    if (secondColor.isNullOrEmpty()) {
                        Color.WHITE
                    } else {
                        parseColor(secondColor)
                    }
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
                setOrientation(orientation)
            }
        }

        return gradientDrawable
    }

    // Pomocnicza metoda do parsowania koloru z obsługą błędu
    private fun parseColor(hexColor: String): Int {
        // Any exception from saveParseColor falls back to white, so a malformed string never stops
        // the drawable from being built.
        return try {
            saveParseColor(hexColor)
        } catch (e: Exception) {
            Color.WHITE
        }
    }
}
