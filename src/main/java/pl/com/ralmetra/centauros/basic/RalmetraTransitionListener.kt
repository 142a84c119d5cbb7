/*
 * Adapts Transition.TransitionListener to optional lambdas, so callers pass only the callbacks
 * they need. Each override ignores its Transition argument and invokes the matching lambda if one
 * was given, and a missing lambda makes that event a no-op.
 */
package pl.com.ralmetra.centauros.basic

import android.transition.Transition

/**
 * All lambdas default to null, so named arguments choose which events to handle.
 */
class RalmetraTransitionListener(
    private val onTransitionResume: (() -> Unit)? = null,
    private val onTransitionPause: (() -> Unit)? = null,
    private val onTransitionCancel: (() -> Unit)? = null,
    private val onTransitionStart: (() -> Unit)? = null,
    private val onTransitionEnd: (() -> Unit)? = null,
) : Transition.TransitionListener {

    override fun onTransitionResume(transition: Transition?) {
        onTransitionResume?.invoke()
    }

    override fun onTransitionPause(transition: Transition?) {
        onTransitionPause?.invoke()
    }

    override fun onTransitionCancel(transition: Transition?) {
        onTransitionCancel?.invoke()
    }

    override fun onTransitionStart(transition: Transition?) {
        onTransitionStart?.invoke()
    }

    override fun onTransitionEnd(transition: Transition?) {
        onTransitionEnd?.invoke()
    }
}
