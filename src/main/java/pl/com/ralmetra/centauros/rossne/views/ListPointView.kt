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
        // Reading binding inflates the layout into this view the first time it is used.
        val binding by lazy { ViewListPointBinding.inflate(LayoutInflater.from(context), this, true) }
        LinearLayout.inflate(context, R.layout.view_list_point, this)
        if (attrs != null) {
            // Index 0 is the first entry of the ListPointView styleable. The TypedArray is
            // recycled once the label is read.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ListPointView, defStyleAttr, 0)
            val value = ta.getText(0)
            binding.label.text = value
            ta.recycle()
        }
    }
}
