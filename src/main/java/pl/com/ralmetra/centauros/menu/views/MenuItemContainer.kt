/*
 * A FrameLayout that inflates view_menu_item into itself as children, whatever constructor creates
 * it.
 */
package pl.com.ralmetra.centauros.menu.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import pl.com.ralmetra.centauros.R

class MenuItemContainer : FrameLayout {

    constructor(context: Context) : super(context) {
        // There is no init block, so each constructor must inflate for itself; XML inflation goes
        // through the two-argument constructor.
        inflate(context, R.layout.view_menu_item, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_menu_item, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        inflate(context, R.layout.view_menu_item, this)
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(context, R.layout.view_menu_item, this)
    }
}
