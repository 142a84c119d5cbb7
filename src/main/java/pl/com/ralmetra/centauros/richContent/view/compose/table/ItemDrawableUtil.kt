/*
 * Builds a two-layer background. A rectangle in the outer color fills the whole bounds. A second
 * rectangle in the inner color, inset by the padding on every side, is drawn over it with its own
 * corner radius.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.table

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable

internal object ItemDrawableUtil {
    fun createNestedShapeBackground(
        outerColor: Int,
        outerCornerRadius: Float,
        innerColor: Int,
        innerCornerRadius: Float,
        padding: Int,
    ): Drawable {
        // Warstwa wewnętrzna
        val innerShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(innerColor)
            cornerRadius = innerCornerRadius
        }

        // Dodaj padding dla warstwy wewnętrznej
        val insetDrawable = InsetDrawable(innerShape, padding)

        // Warstwa zewnętrzna
        val outerShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(outerColor)
            cornerRadius = outerCornerRadius
        }

        // Łączenie warstw: zewnętrzna, wewnętrzna
        val layer = LayerDrawable(arrayOf(outerShape, insetDrawable))

        return layer
    }
}
