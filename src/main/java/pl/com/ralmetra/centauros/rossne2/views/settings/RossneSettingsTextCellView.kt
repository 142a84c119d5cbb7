/*
 * Shows a settings row with a text label read from XML attributes. It exposes its view binding
 * publicly, so callers can fill in the rest of the row after the constructor sets the label.
 */
package pl.com.ralmetra.centauros.rossne2.views.settings

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewRossneSettingsTextCellBinding

class RossneSettingsTextCellView : RelativeLayout {

    lateinit var binding: ViewRossneSettingsTextCellBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing true attaches the inflated layout straight to this RelativeLayout, so the
        // binding's views become this view's children.
        binding = ViewRossneSettingsTextCellBinding.inflate(LayoutInflater.from(context), this, true)
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SettingCell, defStyleAttr, 0)
        // Reads the first SettingCell attribute, the same slot the switch cell uses for its label.
        binding.label.text = attributes.getString(0)
        // Recycling returns the TypedArray to the pool, so it must come after the last read.
        attributes.recycle()
    }
}
