/*
 * A text view whose compound drawables can come from XML attributes or be replaced one at a time
 * from code. On inflation, init reads the four styleable attributes, applies them together with
 * intrinsic bounds, then clears the selected state. Each setter loads one drawable through
 * AppCompatResources and re-applies all four slots, copying the other three from compoundDrawables
 * so they are kept.
 */
package pl.com.ralmetra.centauros.basic.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import pl.com.ralmetra.centauros.R

class VectorDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        initAttrs(context, attrs)
        isSelected = false
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // Attributes are null when the view is built from code, so no drawables are set then.
        if (attrs != null) {
            val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.VectorDrawableTextView)
            val drawableStart = a.getDrawable(R.styleable.VectorDrawableTextView_drawableStartCompat)
            val drawableEnd = a.getDrawable(R.styleable.VectorDrawableTextView_drawableEndCompat)
            val drawableTop = a.getDrawable(R.styleable.VectorDrawableTextView_drawableTopCompat)
            val drawableBottom = a.getDrawable(R.styleable.VectorDrawableTextView_drawableBottomCompat)
            // Slots are passed in left, top, right, bottom order, so the start attribute goes
            // first and the end attribute third; any attribute left unset gives null and leaves
            // that slot empty.
            setCompoundDrawablesWithIntrinsicBounds(
                drawableStart,
                drawableTop,
                drawableEnd,
                drawableBottom
            )
            // The TypedArray is returned only after all four drawables are read; no read may
            // follow this call.
            a.recycle()
        }
    }

    fun setStartDrawable(@DrawableRes drawableResId: Int) {
        val drawableStart = AppCompatResources.getDrawable(context, drawableResId)
        // compoundDrawables lists slots in the same order the setter takes, so indexes 1 to 3 keep
        // the current top, second-side and bottom drawables.
        setCompoundDrawablesWithIntrinsicBounds(
            drawableStart,
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
        )
    }

    fun setTopDrawable(@DrawableRes drawableResId: Int) {
        val drawableTop = AppCompatResources.getDrawable(context, drawableResId)
        setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[0],
            drawableTop,
            compoundDrawables[2],
            compoundDrawables[3]
        )
    }

    fun setEndDrawable(@DrawableRes drawableResId: Int) {
        val drawableTop = AppCompatResources.getDrawable(context, drawableResId)
        setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[0],
            compoundDrawables[1],
            drawableTop,
            compoundDrawables[3]
        )
    }

    fun setBottomDrawable(@DrawableRes drawableResId: Int) {
        val drawableBottom = AppCompatResources.getDrawable(context, drawableResId)
        setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[0],
            compoundDrawables[1],
            compoundDrawables[2],
            drawableBottom
        )
    }
}
