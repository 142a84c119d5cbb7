/*
 * A frame layout that inflates the filter top bar layout and shows a filter count badge. Each of
 * the four constructors adds the lazily inflated binding root as a child. setCount then shows or
 * hides the badge and updates its accessibility text.
 */
package pl.com.ralmetra.centauros.catalogV6.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewFilterTopBarBinding

class FilterTopBarView : FrameLayout {

    /**
     * The binding is inflated with attachToRoot false, so each constructor must call addView
     * itself. The lazy block first runs inside a constructor, after super has set context.
     */
    private val binding by lazy { ViewFilterTopBarBinding.inflate(LayoutInflater.from(context), this, false) }


    constructor(context: Context) : super(context) {
        addView(binding.root)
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

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        addView(binding.root)
    }

    /**
     * A count of 0 or less hides the badge, but the plural content description is still set for
     * that count. For example, 3 shows "3" and uses the plural form for 3.
     */
    fun setCount(count: Int) {
        if (count > 0) {
            binding.filterCount.show()
            binding.filterCount.text = count.toString()
        } else {
            binding.filterCount.hide()
        }
        binding.filterCount.contentDescription = resources.getQuantityString(
            R.plurals.content_description_filters_count,
            count,
            count.toString()
        )
    }
}
