/*
 * A list row that inflates its own layout. When built from XML it copies the first ListPointView
 * styleable attribute into its label.
 */
package pl.com.ralmetra.centauros.rossne.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewListPointBinding

class ListPointView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0):
    LinearLayout(context, attrs, defStyleAttr) {

    init{
        // Creating binding inflates the layout into this view once.
        val binding = ViewListPointBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ListPointView, defStyleAttr, 0)
            // getText returns null when the attribute is absent, which leaves the label empty.
            val value = ta.getText(0)
            binding.label.text = value
            ta.recycle()
        }
    }
}
