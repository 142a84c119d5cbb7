/*
 * Runs a fling as a decay animation that starts at zero with the fling's initial velocity, and
 * scrolls the list by each frame's change in the animated value. The velocity left when the
 * animation ends or is cancelled is returned as unconsumed.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.list

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

class SmoothSlowFlingBehavior(
    private val decay: DecayAnimationSpec<Float>
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        var remainingVelocity = initialVelocity
        var lastValue = 0f

        AnimationState(initialValue = 0f, initialVelocity = initialVelocity).animateDecay(decay) {
            // Decay values are cumulative offsets from zero, so only the change since the previous
            // frame is scrolled.
            val delta = value - lastValue
            val consumed = scrollBy(delta)
            remainingVelocity = velocity
            lastValue = value

            // Stop once the scroll no longer consumes the delta (e.g. the list hit its edge)
            if (abs(delta - consumed) > 0.5f) {
                cancelAnimation()
            }
        }

        return remainingVelocity
    }
}
