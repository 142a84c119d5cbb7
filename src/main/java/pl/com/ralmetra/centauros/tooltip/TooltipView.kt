/*
 * A full-window overlay that shows a tooltip box with title, description, counter and buttons, and
 * an arrow toward an anchor view. The nested Builder fills in the private fields, then show binds
 * them, adds the overlay to the root group, positions the box and fades it in. updatePosition can
 * be called again to follow a moved anchor. Tapping outside the box fires the continue listener
 * and removes the overlay.
 */
package pl.com.ralmetra.centauros.tooltip

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.basic.extensions.showWithAlphaAnimation
import pl.com.ralmetra.centauros.databinding.ViewTooltipBinding
import timber.log.Timber

class TooltipView : FrameLayout {
    /**
     * Inflated into this view on first access, so the child views exist only once something reads
     * binding.
     */
    val binding: ViewTooltipBinding by lazy {
        ViewTooltipBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * lateinit: show and dismiss throw unless Builder.setRoot ran first, and the same holds for
     * anchor and setAnchor.
     */
    private lateinit var root: ViewGroup
    private var title: String = ""
    private var description: String = ""
    /**
     * Label used when setButtonText is never called.
     */
    private var buttonText: String? = "Dalej"
    private var gravity: Gravity = Gravity.BOTTOM
    private lateinit var anchor: View
    private var hideButton = false
    private var hideSkip = false
    private var countertext: String? = null
    /**
     * Typed to return Any? so any lambda fits, and the results are ignored.
     */
    var skipListener: (() -> Any?)? = null
    var continueListener: (() -> Any?)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    fun show() {

        // MATCH_PARENT lets the overlay cover the root and catch taps outside the box.
        val params = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        layoutParams = params

        // Launched on the main dispatcher, so the binding and attach happen after show returns.
        CoroutineScope(Dispatchers.Main).launch {
            binding.title.text = title
            binding.description.text = description
            binding.counter.text = countertext
            binding.continueButton.text = buttonText
            // A tap outside the box continues and then removes the overlay, while the button
            // handlers below only invoke their listener.
            binding.root.setOnClickListener {
                continueListener?.invoke()
                dismiss()
            }

            // Consume clicks on the content so they don't reach the dismissing root
            binding.tooltipContentView.setOnClickListener {

            }

            if (hideButton) {
                binding.continueButton.visibility = View.GONE
            }

            if (hideSkip) {
                binding.skipAllButton.visibility = View.GONE
            }

            binding.skipAllButton.setUnderlineText()

            binding.skipAllButton.setOnClickListener {
                skipListener?.invoke()
            }

            binding.continueButton.setOnClickListener {
                continueListener?.invoke()
            }

            // Attached before positioning, because getLocationInWindow needs the view in a window.
            root.addView(this@TooltipView)
            // resetAnchor false lets the arrows follow the anchor when the box gets clamped.
            updatePosition(anchor, false)

            showWithAlphaAnimation(500)
        }
    }

    fun updatePosition(anchor: View, resetAnchor: Boolean) {
        this.anchor = anchor
        // Translations are reset first so the measured locations are the box's base position.
        binding.tooltipContentView.translationY = 0f
        binding.tooltipContentView.translationX = 0f

        // The arrow on the gravity side is hidden: TOP puts the box above the anchor, so only the
        // bottom arrow stays.
        when (gravity) {
            Gravity.TOP -> binding.tooltipArrowTop.visibility = GONE
            Gravity.BOTTOM -> binding.tooltipArrowBottom.visibility = GONE
        }
        // Zero specs are UNSPECIFIED, so measuredWidth and measuredHeight give the content's
        // natural size.
        measure(0, 0)
        val toolTipLocationY = getLocationY(binding.tooltipContentView)
        val myLocationY = getLocationY(anchor)
        Timber.i("TooltipView updatePosition $toolTipLocationY $myLocationY")

        val gravityDiff = when (gravity) {
            Gravity.TOP -> (measuredHeight + anchor.height).toFloat()
            Gravity.BOTTOM -> 0f
        }

        // Example: anchor at y 400 with height 50 and box at y 100 give 350 for BOTTOM, putting
        // the box top at 450. For TOP with measuredHeight 200, the offset is 100, so the box spans
        // 200 to 400 and ends at the anchor's top.
        binding.tooltipContentView.translationY =
            myLocationY - toolTipLocationY + anchor.height - gravityDiff

        val toolTipLocationX = getLocationX(anchor)
        val currentToolTipLocation = getLocationX(binding.tooltipContentView)
        // Centers the box on the anchor. Anchor at x 300 with width 100, box at 0 and
        // measuredWidth 200 give 250, so the box spans 250 to 450 around center 350.
        val dstX =
            toolTipLocationX - currentToolTipLocation - (measuredWidth / 2) + (anchor.width / 2)

        // Past the right edge of the display, the box is pinned so its right side meets that edge.
        if (measuredWidth + dstX > getWindowWidth()) {
            binding.tooltipContentView.translationX = (getWindowWidth() - measuredWidth).toFloat()

            if (!resetAnchor) {
                moveArrows(anchor)
            }
        } else if(dstX < 0f) {
            // Past the left edge, the box is pinned at its base position.
            binding.tooltipContentView.translationX = 0f
            if (!resetAnchor) {
                moveArrows(anchor)
            }
        } else {
            binding.tooltipContentView.translationX = dstX
        }
    }

    fun dismiss() {
        root.removeView(this)
    }

    /**
     * Example: arrow at x 100 with width 20 and anchor at 300 with width 100 give 240, so the
     * arrow center lands at 350, the anchor's center. The top arrow's position serves both arrows.
     */
    private fun moveArrows(anchor: View) {
        val arrowStartX = getLocationX(binding.tooltipArrowTop)
        val anchorLocationX = getLocationX(anchor)
        val dst = (anchorLocationX - arrowStartX) - (binding.tooltipArrowTop.width / 2) + (anchor.width / 2)

        binding.tooltipArrowTop.translationX = dst
        binding.tooltipArrowBottom.translationX = dst
    }

    /**
     * Coordinates are relative to the window, not the screen.
     */
    private fun getLocationX(view: View): Float {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location[0].toFloat()
    }

    private fun getLocationY(view: View): Float {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location[1].toFloat()
    }

    fun getWindowWidth(): Int {
        // Full display width from system metrics, not the width of this window or root.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * Setters write straight into one view, and build returns that same instance every time.
     */
    class Builder(private val context: Context) {
        private val tooltipView = TooltipView(context)

        fun setAnchor(view: View): Builder {
            tooltipView.anchor = view
            return this
        }

        fun setRoot(view: ViewGroup): Builder {
            tooltipView.root = view
            return this
        }

        fun setTitle(title: String): Builder {
            tooltipView.title = title
            return this
        }

        fun setDescription(description: String): Builder {
            tooltipView.description = description
            return this
        }

        fun setCounterText(counterText: String?): Builder {
            tooltipView.countertext = counterText
            return this
        }

        fun setButtonText(buttonText: String?): Builder {
            tooltipView.buttonText = buttonText
            return this
        }

        fun setGravity(gravity: Gravity): Builder {
            tooltipView.gravity = gravity
            return this
        }

        fun hideButton(): Builder {
            // Hide flags can only be turned on, and show reads them once.
            tooltipView.hideButton = true
            return this
        }

        fun hideSkip(): Builder {
            tooltipView.hideSkip = true
            return this
        }

        fun build(): TooltipView {
            return tooltipView
        }
    }

    enum class Gravity {
        TOP,
        BOTTOM
    }
}
