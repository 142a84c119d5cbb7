/*
 * Abstract base for top bars inside a CoordinatorLayout, which attaches a TopBarBehavior through
 * getBehavior. Subclasses must implement collapseView and expandView, and collapse(top, total)
 * does nothing unless overridden.
 */
package pl.com.ralmetra.centauros.basic.views

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import pl.com.ralmetra.centauros.basic.behaviorActions.TopBarBehavior

abstract class TopBarView : ConstraintLayout, CoordinatorLayout.AttachedBehavior {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Returns a new behavior instance on each call.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        return TopBarBehavior()
    }

    abstract fun collapseView()
    abstract fun expandView()
    open fun collapse(top: Int, total: Int) {}
}
