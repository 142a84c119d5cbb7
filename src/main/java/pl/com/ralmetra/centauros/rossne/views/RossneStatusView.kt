/*
 * Shows one status line inside a FrameLayout, and setStatus writes the given string into it. The
 * binding is created lazily, and each constructor reads binding.root so the layout is inflated and
 * attached before the view is used.
 */
package pl.com.ralmetra.centauros.rossne.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewRossneStatusBinding

class RossneStatusView : FrameLayout {

    val binding: ViewRossneStatusBinding by lazy {
        ViewRossneStatusBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context) { binding.root }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { binding.root }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { binding.root }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) { binding.root }

    /**
     * Each call replaces the previous text, and an empty string clears it.
     */
    fun setStatus(value: String) {
        binding.rossneStatusText.text = value
    }
}
