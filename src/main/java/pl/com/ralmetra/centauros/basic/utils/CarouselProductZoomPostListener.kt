package pl.com.ralmetra.centauros.basic.utils

import android.view.View
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.mig35.carousellayoutmanager.ItemTransformation
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan

/**
 * Shrinks items the further they sit from the centre and shifts them so the shrunken items keep
 * their spacing.
 */
class CarouselProductZoomPostListener : CarouselLayoutManager.PostLayoutListener() {

    /**
     * @param child - current view to transform.
     * @param itemPositionToCenterDiff - diff between eventual layout position of the view - and centered position in
     * carousel.
     * E.g. if current view is in 3rd position(counting from 0) - and in the centre of the screen is view No 5
     * itemPositionToCenterDiff=-2 (3-5=-2);
     * if current view is in 5 - and in the centre view No 5
     * itemPositionToCenterDiff=0
     * @param orientation - of Carousel (1-vertical, 0-horizontal)
     * @return - transformation to apply for the View
     */
    override fun transformChild(child: View, itemPositionToCenterDiff: Float, orientation: Int): ItemTransformation {
        // Scale lies in (0, 1] and is 1 only at the centre. Diff 0 gives atan(1) = PI/4, so 2 * (1
        // - 0.5) = 1.0. Diff 2 gives atan(2) ≈ 1.107, so 2 * (1 - 0.705) ≈ 0.59. It tends to 0 as
        // the diff grows.
        val scale = (mainFactor * (-atan(abs(itemPositionToCenterDiff * scaleToCurveFactor) + 1)
                * mainFactor / PI + 1)).toFloat()

        // signum sends items on opposite sides of the centre in opposite directions, and the
        // centred item (diff 0) is not moved.
        val (translateX, translateY) =
            // if layout direction is vertical
            if (1 == orientation) {
                // shift - it is item height(beforeScale) * decrease in size.
                val translateY = child.measuredHeight * (1 - scale) /
                        2f
                // we need to shift child view up or down - depending on whether we are on first part of vertical child - or
                // on second
                Pair(0f,
                    translateY * StrictMath.signum(itemPositionToCenterDiff))

            } else {
                // Dividing by 1.3 instead of 2 gives a larger horizontal shift. For a width of 100
                // at scale 0.59 the shift is 41 / 1.3 ≈ 31.5.
                val translateX = child.measuredWidth * (1 - scale) / margin
                Pair(
                    translateX * StrictMath.signum(itemPositionToCenterDiff), 0f
                )
            }

        // The same scale on both axes keeps the aspect ratio of the item.
        return ItemTransformation(scale, scale, translateX, translateY)
    }
}

/**
 * Main zoom factor of the Carousel.
 */
private const val mainFactor = 2.0

/**
 * Curve factor - how fast sizes of items will be changed when scrolling.
 */
private const val scaleToCurveFactor = 0.5

/**
 * Divisor of the horizontal shift of the item.
 */
private const val margin = 1.3f
