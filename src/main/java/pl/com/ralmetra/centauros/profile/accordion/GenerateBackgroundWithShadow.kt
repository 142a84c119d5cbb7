/*
 * Builds a rounded-rectangle background drawable whose drop shadow is drawn through the paint's
 * shadow layer. Shadow gravity chooses which side gets double padding and the direction of the
 * vertical shadow offset, and the shape is inset inside a LayerDrawable to leave room for the
 * shadow around it.
 */
package pl.com.ralmetra.centauros.profile.accordion

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat

fun AccordionView.AccordionViewHolder.generateBackgroundWithShadow(
    view: View,
    backgroundColor: Int,
    cornerRadius: Float,
    shadowColor: Int,
    elevation: Float,
    shadowGravity: Int
): Drawable {
    //  backgroundColor: color resource id
    //  cornerRadius: radius in pixels
    //  elevation: elevation in pixels
    //  shadowColor: color resource id
    //  shadowGravity: Gravity.CENTER, Gravity.TOP or Gravity.BOTTOM

    val radiusArray = floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
    )
    // Truncates to whole pixels: elevation 1.5 gives 1 for padding and insets, while the offset
    // below still uses 1.5/3 = 0.5.
    val elevationInt = elevation.toInt()
    val shadowColorRes = ContextCompat.getColor(view.context, shadowColor)
    val backgroundColorRes = ContextCompat.getColor(view.context, backgroundColor)
    val cardBackgroundColor = Paint().also {
        it.style = Paint.Style.FILL
        it.setShadowLayer(cornerRadius, 0f, 0f, 0)
    }
    val padding = Rect()
    var offset = 0f
    padding.left = elevationInt
    padding.right = elevationInt
    // Any gravity other than CENTER or TOP is treated as BOTTOM. With elevation 6, BOTTOM gives
    // padding 6, 6, 6, 12 (left, top, right, bottom) and a shadow shifted down by 2.
    when (shadowGravity) {
        Gravity.CENTER ->
            run {
                padding.top = elevationInt
                padding.bottom = elevationInt
                offset = 0f // set to positive/negative value to add offset
            }
        Gravity.TOP ->
            run {
                padding.top = elevationInt * 2
                padding.bottom = elevationInt
                offset = -1 * elevation / 3
            }
        else ->
            run {
                padding.top = elevationInt
                padding.bottom = elevationInt * 2
                offset = elevation / 3
            }
    }
    val shapeDrawable = ShapeDrawable()
    shapeDrawable.setPadding(padding)
    shapeDrawable.paint.color = backgroundColorRes
    shapeDrawable.paint.setShadowLayer(
        cornerRadius / 3,
        0f,
        offset,
        shadowColorRes
    )
    // Software rendering on the view lets the paint's shadow layer draw under the shape.
    view.setLayerType(View.LAYER_TYPE_SOFTWARE, shapeDrawable.paint)
    shapeDrawable.shape = RoundRectShape(radiusArray, null, null)
    val drawable = LayerDrawable(arrayOf<Drawable>(shapeDrawable))
    // Insets are elevation sideways and twice elevation vertically whatever the gravity, e.g. 6,
    // 12, 6, 12 for elevation 6.
    drawable.setLayerInset(
        0,
        elevationInt,
        elevationInt * 2,
        elevationInt,
        elevationInt * 2
    )
    return drawable
}
