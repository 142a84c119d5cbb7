/*
 * Custom ConstraintLayout that inflates its layout binding on first use, attaches the binding root
 * from whichever constructor runs, and shows a given integer in the picker's text field.
 */
package pl.com.ralmetra.centauros.basket.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.com.ralmetra.centauros.databinding.BasketProductNumberPickerV6Binding

class BasketProductNumberPicker : ConstraintLayout {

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
     * Inflated with attachToRoot false, so the addView calls in the constructors are what put it
     * on screen.
     */
    val binding: BasketProductNumberPickerV6Binding by lazy {
        BasketProductNumberPickerV6Binding.inflate(LayoutInflater.from(context), this, false)
    }

    fun setNumber(number: Int) {
        binding.pickerNumber.setText(number.toString())
    }
}
