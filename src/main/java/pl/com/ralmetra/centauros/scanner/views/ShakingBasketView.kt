/*
 * Basket badge that replays its motion transition from the start on each count update and shows
 * the counter only for counts above zero.
 */
package pl.com.ralmetra.centauros.scanner.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import pl.com.ralmetra.centauros.basic.extensions.changeVisibility
import pl.com.ralmetra.centauros.databinding.ShakingBasketViewBinding

class ShakingBasketView : FrameLayout {

    /**
     * Public, letting callers reach the inner views; inflated without a parent and attached by
     * each constructor.
     */
    val binding: ShakingBasketViewBinding by lazy {
        ShakingBasketViewBinding.inflate(LayoutInflater.from(context))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        addView(binding.root)
    }

    /**
     * For example, count 3 restarts the animation and shows "3". A count of 0 or below hides the
     * counter with GONE, but its text is still set.
     */
    fun setProductCount(count: Int) {
        binding.root.progress = 0f
        binding.root.transitionToEnd()
        binding.productCounter.changeVisibility(if (count > 0) View.VISIBLE else View.GONE)
        binding.productCounter.isVisible = count > 0
        binding.productCounter.text = count.toString()
    }

}
