/*
 * Hosts a single text paragraph whose content can be set from an XML attribute; when the view is
 * inflated from layout, the constructor reads that attribute once and copies it into the inflated
 * paragraph text view.
 */
package pl.com.ralmetra.centauros.rossne2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewRossneSingleParagraphBinding

class SingleParagraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the layout's views become children of this FrameLayout
     * itself.
     */
    private val binding: ViewRossneSingleParagraphBinding = ViewRossneSingleParagraphBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Created from code with no attributes, the text keeps whatever the inflated layout
        // defines.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.SingleParagraphView,
                defStyleAttr,
                0
            )
            // Index 0 is the first attribute of the SingleParagraphView styleable; a missing
            // attribute yields null, which clears the text.
            binding.paragraphText.text = typedArray.getText(0)
            // The TypedArray must be recycled after reading and must not be touched afterwards.
            typedArray.recycle()
        }
    }
}
