/*
 * An image view whose enableState flag tints the drawable with base_500 when true and base_200
 * when false. The flag can come from the view's XML attribute or be set in code. Because the
 * setter tints the current drawable, a drawable must be present when the flag is set.
 */
package pl.com.ralmetra.centauros.basic.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import pl.com.ralmetra.centauros.R

class ImageViewWithEnableState: AppCompatImageView {
        /**
         * The initial true is assigned without going through the setter, so no tint is applied
         * until the flag is set.
         */
        var enableState = true
        set(value) {
            field = value
            drawable.setTint(resources.getColor(if(field) R.color.base_500 else R.color.base_200,null))
        }
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        if (attrs != null) {

            // The super constructor has already applied attributes such as the source image, so
            // the setter has a drawable to tint. Index 0 is the styleable's first attribute, and
            // it defaults to true when absent.
            val typedArray : TypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ImageViewWithEnableState, defStyleAttr,  0)

            try {
                enableState = typedArray.getBoolean(0, true)
            } catch (e: Exception){
                // Failures while applying the attribute are ignored
            }

            typedArray.recycle()
        }
    }

}
