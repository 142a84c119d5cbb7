/*
 * A frame layout that swaps between an add-to-cart button and a progress spinner, and hides itself
 * completely when the basket is disabled. Both public flags funnel into invalidateProperties,
 * which sets visibility and clickability. Switching into progress also freezes further updates for
 * 500 ms, so the spinner stays up for at least that long.
 */
package pl.com.ralmetra.centauros.product

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.google.android.material.floatingactionbutton.FloatingActionButton

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue

class AddToCartButton : FrameLayout {

    /**
     * These lazy lookups work only after init has inflated the layout. An id missing from that
     * layout throws on first access.
     */
    private val progressView: ProgressBar by lazy { findViewById<ProgressBar>(R.id.add_to_cart_progress)!! }
    private val addView: FloatingActionButton by lazy { findViewById<FloatingActionButton>(R.id.add_to_cart_button)!! }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    var progress: Boolean = false
        set(value) {
            // Only a switch into the progress state holds the view unchanged for a moment
            val startedProgress = value && field != value
            field = value
            // This runs before the block is set, so the spinner appears at once and only later
            // changes wait.
            invalidateProperties()
            if (!startedProgress) {
                return
            }

            // While blocked, every invalidation is dropped, including those from basketEnabled.
            // The delayed callback clears the block and applies the latest state. For example,
            // progress set true and then false 200 ms later keeps the spinner until the 500 ms
            // mark, when the button returns.
            blockInvalidate = true
            postDelayed({ blockInvalidate = false; invalidateProperties() }, 500L)
        }

    private var blockInvalidate = false

    var basketEnabled: Boolean = true
        set(value) {
            val invalid = field != value
            field = value
            if (invalid) {
                invalidateProperties()
            }
        }


    private fun init() {
        inflate(context, R.layout.cart_button_layout, this)
        invalidateProperties()
    }

    private fun invalidateProperties() {
        if (blockInvalidate) {
            return
        }

        this.visibleIfTrue(basketEnabled)
        // With the whole view hidden, the child views keep whatever state they last had.
        if (!basketEnabled) {
            // If you don't want to be visible, don't even bother to change other properties, because they don't matter
            return
        }

        progressView.visibleIfTrue(progress)
        addView.visibleIfTrue(!progress)
        isClickable = !progress
    }
}
