/*
 * Builds one transition set that slides the given views up from the bottom with a mild overshoot.
 * The slides run together but are staggered by a fixed step, and their timing comes from the
 * constants file.
 */
package pl.com.ralmetra.centauros.utils

import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionSet
import android.view.Gravity
import android.view.animation.OvershootInterpolator

class SlideUpTransitionUtils {
    companion object {
        fun slideUpTransition(viewsList: List<Int>): Transition {
            return TransitionSet().apply {
                setDuration(DURATION)
                setOrdering(TransitionSet.ORDERING_TOGETHER)

                val interpolator = OvershootInterpolator(OVERSHOOT_TENSION)

                addTransition(Slide(Gravity.BOTTOM).apply {
                    // The list must hold at least one id, and this first view starts with no
                    // delay.
                    addTarget(viewsList[0])
                    setInterpolator(interpolator)
                })

                viewsList.subList(1, viewsList.size).mapIndexed { index, viewId ->
                    Slide(Gravity.BOTTOM).apply {
                        addTarget(viewId)
                        setInterpolator(interpolator)
                        // Sublist index 0 is the second view, so it waits 300 ms and the third
                        // view waits 600 ms.
                        setStartDelay((index + 1) * DELAY_BETWEEN_ELEMENTS)
                    }
                }.forEach(::addTransition)
            }
        }
    }
}
