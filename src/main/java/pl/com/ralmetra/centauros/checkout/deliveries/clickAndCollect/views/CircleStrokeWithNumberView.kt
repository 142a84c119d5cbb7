/*
 * Circular badge view that inflates its own binding layout and shows an integer in a text view,
 * with the text colour and background chosen by the caller.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.views

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import databinding.ViewCircleStrokeWithNumberBinding

class CircleStrokeWithNumberView constructor(context: Context) :
    ConstraintLayout(context) {
    /**
     * The binding is inflated with attachToParent false, so the init block has to add its root to
     * this layout itself.
     */
    private val bindingLazy = lazy {
        ViewCircleStrokeWithNumberBinding.inflate(
            LayoutInflater.from(this@CircleStrokeWithNumberView.context),
            this,
            false
        )
    }

    val binding by bindingLazy

    init {
        // Reading binding here runs the lazy inflation, so the child views exist as soon as the
        // view is constructed.
        addView(binding.root)
    }

    /**
     * colorRes must be a colour resource, resolved through the view's context, and backgroundRes a
     * drawable resource id.
     */
    fun setCircleNumber(number: Int, backgroundRes: Int, colorRes: Int) {
        with(binding) {
            tvElementNumber.text = number.toString()
            tvElementNumber.setTextColor(ContextCompat.getColor(context, colorRes))
            tvElementNumber.setBackgroundResource(backgroundRes)
        }
    }
}
