/*
 * Styles a radio button by size: a size attribute picks a text size in sp and a matching button
 * drawable, and missing or unknown values fall back to medium. The context-only constructor skips
 * fromAttrs, so it keeps the default button and text size. Each size builds a fresh state-list
 * drawable from four radio images.
 */
package pl.com.ralmetra.centauros.redesign23

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatRadioButton
import org.jetbrains.anko.leftPadding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
class RalmetraRadioButton : AppCompatRadioButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        fromAttrs(attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        fromAttrs(attrs, defStyleAttr)
    }

    private fun fromAttrs(
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.RalmetraRadioButton, defStyleAttr, 0)
        val drawable: StateListDrawable
        // The 0f start is overwritten in every branch.
        var sp = 0f
        // 1 = small, 2 = medium, 3 = large
        when (array.getInt(0, 0)) {
            1 -> {
                sp = 12f
                drawable = prepareSelector(20)
            }

            2 -> {
                sp = 14f
                drawable = prepareSelector(24)
            }

            3 -> {
                sp = 16f
                drawable = prepareSelector(28)
            }

            else -> {
                sp = 14f
                drawable = prepareSelector(24)
            }
        }
        array.recycle()
        buttonDrawable = drawable
        // Adds 2 dp of extra line spacing, converted to pixels, with the multiplier left at 1.
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().displayMetrics), 1f)
        // The one-argument setTextSize interprets the value as sp.
        setTextSize(sp)
        // Leaves an 8 dp gap between the button drawable and the label.
        leftPadding = 8.dpToPx
    }

    /**
     * Supplies one drawable for each combination of checked or unchecked and enabled or disabled,
     * and every call loads new drawable instances.
     */
    private fun prepareSelector(size: Int) = RadioButtonSelectorBuilder(getResources()).setDrawableSizeInDp(size)
        .setCheckedDrawable(getResources().getDrawable(R.drawable.radio_button_selected, null))
        .setUnCheckedDrawable(getResources().getDrawable(R.drawable.radio_button_unselected, null))
        .setCheckedDisabledDrawable(getResources().getDrawable(R.drawable.radio_button_selected_disabled, null))
        .setUnCheckedDisabledDrawable(getResources().getDrawable(R.drawable.radio_button_unselected_disabled, null))
        .build()
}
