/*
 * Collects Modifier extensions: helpers that chain a modifier only when it is present or a flag
 * holds, a grayscale filter drawn through an offscreen layer, a shadow whose content clip reaches
 * below the shape, and a fixed full-width button size. The drawing helpers build their paths and
 * rectangles inside drawWithCache, so that work reruns only when the size or the state read there
 * changes.
 */
package co.lorralor.pointsavatar.common.composable

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asComposePaint
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A null modifier leaves the chain unchanged.
 */
fun Modifier.optionally(optional: Modifier?) = if (optional != null) this.then(optional) else
    this
fun Modifier.conditionally(condition: Boolean, modifier: Modifier) = if (condition) this.then(modifier) else this
// Makes the element clickable without any visual indication, so taps land on it.
fun Modifier.requestFocus() = this.composed() {
    // remember keeps one interaction source across recompositions of the composed modifier.
    val interactionSource = remember { MutableInteractionSource() }
    // The empty onClick consumes the tap without running anything.
    clickable(indication = null, interactionSource = interactionSource, onClick = {})
}

fun Modifier.grayScale(): Modifier {
    val colorMatrix = ColorMatrix()
    // Saturation 0 turns each pixel into its gray level.
    colorMatrix.setSaturation(0f)
    val colorFilter = ColorMatrixColorFilter(colorMatrix)
    val paint = Paint().apply {
        this.colorFilter = colorFilter
    }

    return this.drawWithCache {
        val rect = Rect(Offset.Zero, size)
        onDrawWithContent {
            drawContext.canvas.apply {
                // Content is drawn into an offscreen layer, and on restore the whole layer is
                // composited through the filtered paint, so children turn gray too.
                saveLayer(rect, paint.asComposePaint())
                drawContent()
                restore()
            }
        }
    }
}


/**
 * Draws a shadow while clipping the content to the shape extended downward by the shadow size.
 */
fun Modifier.shadowWithClipIntersect(
    /** The elevation of the shadow. */
    elevation: Dp,
    /** The shape of the content casting the shadow */
    shape: Shape = RectangleShape,
    /** If true, the content will be clipped to the given [shape] */
    clip: Boolean = elevation > 0.dp,
    /** The color of the ambient shadow */
    ambientColor: Color = DefaultShadowColor,
    /** The color of the spot shadow */
    spotColor: Color = DefaultShadowColor
) = this.drawWithCache {
    // Twice the elevation in pixels, for example 4 dp at density 2 gives 16 px, so the clip
    // outline is 16 px taller than the content. The shadow chained after this block uses half the
    // elevation.
    val shadowSize = 2f * elevation.toPx();
    val outline = shape.createOutline(
        size = Size(size.width, size.height + shadowSize),
        layoutDirection = layoutDirection, density = this
    )
    val path = Path();
    path.addOutline(outline);

    onDrawWithContent {
        with(drawContext) {
            // The size is saved and restored in finally so that later drawing sees the original
            // size even if drawContent throws.
            val previousSize = size
            canvas.save()
            try {
                // The clip keeps the shape's bounds and extends only downward, so content drawn
                // below the bottom edge stays visible within that band.
                transform.clipPath(path, ClipOp.Intersect)
                drawContent()
            } finally {
                canvas.restore()
                size = previousSize
            }
        }
    }
}.shadow(
    elevation = elevation / 2,
    shape = shape,
    clip = clip,
    ambientColor = ambientColor,
    spotColor = spotColor
)

fun Modifier.standardGradientButtonSize(): Modifier {
    return this
        .fillMaxWidth()
        .height(40.dp)
}
