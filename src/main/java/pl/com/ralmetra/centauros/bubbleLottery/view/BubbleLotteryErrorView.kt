/*
 * A frame layout that inflates an error layout into itself and forwards taps on its close button
 * to an optional callback. Every constructor attaches the inflated root and wires the button. The
 * button's visibility then follows whether setOnClickClose was last given a callback or null.
 */
package pl.com.ralmetra.centauros.bubbleLottery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewBubbleLotteryErrorBinding

class BubbleLotteryErrorView : FrameLayout {

    /**
     * Inflated with this as parent but attachToRoot false, so each constructor must call
     * addView(binding.root) itself; lazy means the first access in a constructor triggers the
     * inflation.
     */
    private val binding by lazy { ViewBubbleLotteryErrorBinding.inflate(LayoutInflater.from(context), this, false) }

    private var onClickClose: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        addView(binding.root)
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
        setupView()
    }

    private fun setupView() {
        binding.closeButton.setOnClickListener {
            onClickClose?.invoke()
        }
    }

    /**
     * Null hides the button with GONE so it takes no space. The click listener reads the field at
     * tap time, so the latest callback set here is the one invoked.
     */
    fun setOnClickClose(onClickClose: (() -> Unit)?) {
        this.onClickClose = onClickClose
        binding.closeButton.visibility = if (onClickClose != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
