/*
 * A ConstraintLayout wrapper that inflates its bound layout and shows one number, with the
 * background drawable and text colour chosen by the caller through setNumber.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.basic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.databinding.CircleStrokeWithNumberBinding

class CircleStrokeWithNumberView : ConstraintLayout {

    /**
     * Inflated with attachToParent false, so every constructor must add the root with addView
     * itself; the first access happens inside the constructor.
     */
    val binding by lazy {
        CircleStrokeWithNumberBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    constructor(context: Context) : super(context) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)
    }

    /**
     * Background is a drawable resource id and colorText a colour resource id, which ContextCompat
     * resolves for the current context.
     */
    fun setNumber(number: Int, background: Int, colorText: Int) {
        binding.number.text = number.toString()
        binding.number.setTextColor(ContextCompat.getColor(context, colorText))
        binding.number.setBackgroundResource(background)
    }
}
