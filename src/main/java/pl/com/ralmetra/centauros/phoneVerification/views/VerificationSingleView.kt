/*
 * Wraps one inflated EditTextMonitor in a FrameLayout and exposes it through editText for the code
 * view's focus and key handling. Each constructor removes the field's transformation method, so
 * the text is drawn as typed, with no transformation such as password masking.
 */
package pl.com.ralmetra.centauros.phoneVerification.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewholderVerificationSingleBinding

class VerificationSingleView : FrameLayout {

    constructor(context: Context) : super(context) {
        binding.apply {
            addView(root)
            editText.setTransformationMethod(null)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.apply {
            addView(root)
            editText.setTransformationMethod(null)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding.apply {
            addView(root)
            editText.setTransformationMethod(null)
        }
    }

    private val binding by lazy {
        ViewholderVerificationSingleBinding.inflate(LayoutInflater.from(context))
    }

    fun setValue(number: String) {
        binding.editText.setText(number)
    }

    fun clearValue() {
        binding.editText.text?.clear()
    }

    /**
     * A getter, so each access reads the field from the lazily inflated binding rather than from a
     * stored copy.
     */
    val editText: EditTextMonitor get() = binding.editText
}
