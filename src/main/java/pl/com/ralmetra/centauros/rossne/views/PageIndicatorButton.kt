/*
 * An image button for a page indicator. In the selected state it fills its background with a solid
 * colour and tints its icon white. In the unselected state it picks a border drawable from its tag
 * and the number of visible buttons. A click only selects it; going back to unselected needs
 * setSelectedButton(false, count).
 */
package pl.com.ralmetra.centauros.rossne.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import pl.com.ralmetra.centauros.R

class PageIndicatorButton : AppCompatImageView, View.OnClickListener {
    internal var selected = false

    /**
     * This constructor sets no click listener and applies no initial look.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.attr.tabStyle) {
        setOnClickListener(this)
        // Applies the unselected look for three visible buttons. A tag given in XML is already set
        // by the View constructor at this point.
        setSelectedButton(selected, 3)
    }

    override fun onClick(v: View) {
        selected = true
        setBackgroundColor(ContextCompat.getColor(context, R.color.text_rossne_v6))
        setColorFilter(ContextCompat.getColor(context, R.color.always_white))
    }

    fun setSelectedButton(selected: Boolean, buttonVisibleCount: Int) {
        this.selected = selected
        if (selected) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.text_rossne_v6))
            setColorFilter(ContextCompat.getColor(context, R.color.always_white))
        } else {
            // The tag is compared as a string. For example, tag "2" gets a right border with 3
            // visible buttons, a left border with 5, and a middle border otherwise. A null or
            // unmatched tag gets the grey border.
            setBackground(when(tag){
                "1" -> ContextCompat.getDrawable(context, R.drawable.rossne_border_left)
                "2" -> {
                    if(buttonVisibleCount == 3){
                        ContextCompat.getDrawable(context, R.drawable.rossne_border_right)
                    }else if(buttonVisibleCount == 5){
                        ContextCompat.getDrawable(context, R.drawable.rossne_border_left)
                    }else{
                        ContextCompat.getDrawable(context, R.drawable.rossne_border_middle)
                    }
                }
                "3" -> ContextCompat.getDrawable(context, R.drawable.rossne_border_right)
                else -> ContextCompat.getDrawable(context, R.drawable.background_grey_border)
            })
            setColorFilter(ContextCompat.getColor(context, R.color.text_rossne_v6))
        }
    }
}
