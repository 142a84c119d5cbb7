/*
 * Provides an animation interpolator that logs every input it receives.
 */
package pl.com.ralmetra.centauros.favoriteSwipe

import android.view.animation.LinearInterpolator
import timber.log.Timber

class SwipeInterpolation : LinearInterpolator() {
    // Linear progress, capped at 0.5
    override fun getInterpolation(input: Float): Float {
        Timber.d("SwipeInterpolation getInterpolation: $input")
        // Input 0.3 returns 0.3, while 0.8 returns 0.5.
        return if (input < 0.5) input else 0.5f
    }
}
