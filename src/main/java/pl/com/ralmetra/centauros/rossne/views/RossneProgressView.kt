/*
 * Fills a circular progress widget and discount texts, either from plain values or from a
 * RossneActiveProgramsInfos object; setProgress should come before startProgressAnimation, since
 * it sets the start and end values that the widget holds when the animation is started.
 */
package pl.com.ralmetra.centauros.rossne.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.databinding.ViewRossneProgressBinding
import pl.com.ralmetra.centauros.profile.model.RossneActiveProgramsInfos

class RossneProgressView : FrameLayout {

    val binding by lazy {
        ViewRossneProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    fun setProgress(progress: Float) {
        // The start is reset to 0 on every call; only the end value comes from the caller.
        binding.circleProgressView.startProgress = 0f
        binding.circleProgressView.endProgress = progress
    }

    fun startProgressAnimation() {
        binding.circleProgressView.startProgressAnimation()
    }

    fun setDiscount(discount: Int) {
        binding.discount.text = "$discount%"
    }

    /**
     * The next-discount text becomes visible once a value is set, and nothing in this class hides
     * it again.
     */
    fun setNextDiscount(discount: Int) {
        binding.nextDiscount.text = "$discount%"
        binding.nextDiscount.visibility = VISIBLE
    }

    fun setNextDiscountLabel(rossne: RossneActiveProgramsInfos) {
        // When both the current and the new discount equal 10, the label is hidden; any other pair
        // shows the days-to-next-discount text.
        if (rossne.currentDiscount == 10 && rossne.newDiscount == 10) {
            binding.discountLabel.visibility = GONE
        } else {
            var discountLabel = "Wyższy rabat już za ${rossne.daysToNewDiscount} dni"
            // The visit count is appended only when it is positive; all three phrase forms are
            // passed to FormatUtils.odmiana, and whichever one it returns for the count is added.
            if (rossne.visitsToNewDiscount > 0) {
                discountLabel += FormatUtils.odmiana(
                    rossne.visitsToNewDiscount,
                    " (${rossne.visitsToNewDiscount} wizytę)",
                    " (${rossne.visitsToNewDiscount} wizyty)",
                    " (${rossne.visitsToNewDiscount} wizyt)"
                )
            }
            binding.discountLabel.text = discountLabel
            binding.discountLabel.visibility = VISIBLE
        }
    }
}
