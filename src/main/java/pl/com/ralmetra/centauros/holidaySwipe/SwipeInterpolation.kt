/*
 * Linear interpolator that returns the animation progress unchanged.
 */
package pl.com.ralmetra.centauros.holidaySwipe

import android.view.animation.LinearInterpolator

class SwipeInterpolation: LinearInterpolator() {
    override fun getInterpolation(input: Float): Float {
        return input
    }
}
