/*
 * A row view that inflates its add layout and, when built from XML, takes its label text from the
 * first RossneAddView styleable attribute.
 */
package pl.com.ralmetra.centauros.rossne.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewRossneAddBinding

class RossneAddView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    init{
        val binding = ViewRossneAddBinding.inflate(LayoutInflater.from(context), this, true)
        // attrs is null when the view is created in code, so the label keeps the text from the
        // layout.
        if (attrs != null) {
            // Index 0 is the first RossneAddView styleable entry. The layout is already inflated
            // here, and the TypedArray is recycled afterwards.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RossneAddView, defStyleAttr, 0)
            // Null when the attribute is absent, which clears the label.
            val value = ta.getText(0)
            binding.label.text = value
            ta.recycle()
        }
    }
}
