/*
 * A draggable floating view. It inflates its binding and makes itself the touch listener of the
 * root, so touches on the root move the whole view inside its parent's bounds. A short tap becomes
 * a click. ACTION_DOWN stores the offsets that ACTION_MOVE and ACTION_UP read, so each gesture
 * depends on that event arriving first. animateArc runs a single glide to the right edge of the
 * parent.
 */
package pl.com.ralmetra.centauros.foamBlow

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.databinding.ViewFoamMovableFloatingButtonBinding

@AndroidEntryPoint
class MovableFoamFloatingActionButton : Hilt_MovableFoamFloatingActionButton, View.OnTouchListener {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Offset between the view's position and the finger's raw position at ACTION_DOWN. Adding it
     * to later raw coordinates keeps the grabbed point under the finger.
     */
    private var dX = 0f
    private var dY = 0f
    /**
     * Raw touch position at ACTION_DOWN. ACTION_UP compares against it to tell a tap from a drag.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    lateinit var binding: ViewFoamMovableFloatingButtonBinding

    enum class RGOButtonState { EXPANDED, FAB }

    /**
     * Each constructor inflates the binding without a parent, then adds its root. It sets
     * playAnimation to true, which runs after the field's false initializer, so the first
     * animateArc call plays.
     */
    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = ViewFoamMovableFloatingButtonBinding.inflate(inflater)
        playAnimation = true
        addView(binding.root)
        binding.root.setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = ViewFoamMovableFloatingButtonBinding.inflate(inflater)
        playAnimation = true
        addView(binding.root)
        binding.root.setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = ViewFoamMovableFloatingButtonBinding.inflate(inflater)
        playAnimation = true
        addView(binding.root)
        binding.root.setOnTouchListener(this)
    }


    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Stops a scrolling parent from taking over the gesture while the view is dragged.
        parent.requestDisallowInterceptTouchEvent(true)
        // The animation view's margins set the drag limits. The !! throws if that view has no
        // layout params.
        val defaultParams = binding.animation.layoutParams!! as ViewGroup.MarginLayoutParams

        return when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                // Example: view x 100 and touch rawX 150 give dX -50. A move to rawX 220 then puts
                // the view at x 170.
                dX = x - downRawX
                dY = y - downRawY

                true
            }

            MotionEvent.ACTION_UP -> {
                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY

                val upDX = upRawX - downRawX
                val upDY = upRawY - downRawY

                // Movement under 10 raw pixels on both axes counts as a tap, and the result of
                // performClick is returned. A 12 pixel slide on x is a drag, and the event is
                // simply consumed.
                if (abs(upDX) < CLICK_DRAG_TOLERANCE &&
                    abs(upDY) < CLICK_DRAG_TOLERANCE
                ) {
                    performClick()
                } else {
                    true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val viewWidth = this.width
                val viewHeight = this.height

                val viewParent = parent as View
                val parentWidth = viewParent.width
                val parentHeight = viewParent.height

                val newX = motionEvent.rawX + dX
                // X is clamped between this left limit and parentWidth minus viewWidth minus
                // rightMargin. Example: 1080, 200 and 16 cap x at 864.
                val leftDividerPosition =
                    defaultParams.leftMargin - (defaultParams.width - binding.animation.width)
                val maxLeftXPosition = max(leftDividerPosition.toFloat(), newX)
                val newXMin = min((parentWidth - viewWidth - defaultParams.rightMargin).toFloat(), maxLeftXPosition)

                val newY = motionEvent.rawY + dY
                // Y is clamped between topMargin and the parent height less the view height,
                // bottomMargin and 16dp converted to pixels.
                val mixUpDividerPosition = defaultParams.topMargin
                val maxTopYPosition = max(mixUpDividerPosition.toFloat(), newY)
                val newYMin = min(
                    (parentHeight - viewHeight - defaultParams.bottomMargin -
                        BOTTOM_TOOLBAR_HEIGHT_IN_DP.dpToPx).toFloat(), maxTopYPosition
                )

                // A zero duration animation moves the view at once, following the finger.
                animate()
                    .x(newXMin)
                    .y(newYMin)
                    .setDuration(0)
                    .start()
                true
            }

            else -> super.onTouchEvent(motionEvent)
        }
    }

    /**
     * One-shot flag: only the first animateArc call after construction does anything.
     */
    private var playAnimation = false

    /**
     * The flag is cleared before the parent check, so later calls do nothing even if this call
     * returns early without a View parent.
     */
    fun animateArc() {
        if (playAnimation) {
            playAnimation = false
            val parentView = parent as? View ?: return
            val parentWidth = parentView.width
            val parentHeight = parentView.height

            // Example: a 1080 by 1920 parent and a 200 pixel wide view give endX 848 and endY 960.
            // The view's top edge lands at the parent's middle.
            val endX = parentWidth - width - 32f
            val endY = (parentHeight / 2).toFloat()

            val animX = ObjectAnimator.ofFloat(this, "x", x, endX)
            val animY = ObjectAnimator.ofFloat(this, "y", y, endY)

            // Both axes share duration and easing and start together. They progress in step, so
            // the path is a straight line that eases in and out over 4000 ms.
            animX.duration = 4000
            animY.duration = 4000

            val interpolator = PathInterpolator(0.5f, 0f, 0.5f, 1f)
            animX.interpolator = interpolator
            animY.interpolator = interpolator

            animX.start()
            animY.start()
        }
    }

    companion object {
        /**
         * CLICK_DRAG_TOLERANCE is in raw pixels. BOTTOM_TOOLBAR_HEIGHT_IN_DP is in dp and is
         * converted with dpToPx where it is used.
         */
        private const val CLICK_DRAG_TOLERANCE = 10f
        private const val BOTTOM_TOOLBAR_HEIGHT_IN_DP = 16
    }
}
