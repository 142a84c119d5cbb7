/*
 * Wraps the view_rossne_add layout in a FrameLayout and adds no behaviour of its own. Every
 * constructor inflates that layout attached to this view, so its content appears whether the view
 * is created in code or from XML, with or without style arguments.
 */
package pl.com.ralmetra.centauros.rossne.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout

class RossneRulesNewsletterView : FrameLayout{

    constructor(context: Context) : super(context) { inflateLayout(R.layout.view_rossne_add, true) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    { inflateLayout(R.layout.view_rossne_add, true) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    { inflateLayout(R.layout.view_rossne_add, true) }
    /**
     * The four-argument FrameLayout constructor requires API level 21 or higher.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)
    { inflateLayout(R.layout.view_rossne_add, true) }
}
