/*
 * Fills a profile block that shows a circular progress indicator, the current discount, the next
 * discount and a label about when a higher discount arrives. setProgress only sets the indicator's
 * range from 0 to the given value. startProgressAnimation is a separate call that hands the
 * animation to the progress view. Each setter writes straight into the inflated binding and keeps
 * no state of its own.
 */
package pl.com.ralmetra.centauros.rossne2.views.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.databinding.ViewRossneProfileOldDiscountAnimationBinding
import pl.com.ralmetra.centauros.profile.model.RossneActiveProgramsInfos

class RossneProfileOldDiscountAnimationView : FrameLayout {

    private lateinit var binding: ViewRossneProfileOldDiscountAnimationBinding

    constructor(context: Context) : super(context) {
        binding = ViewRossneProfileOldDiscountAnimationBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewRossneProfileOldDiscountAnimationBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        binding = ViewRossneProfileOldDiscountAnimationBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        binding = ViewRossneProfileOldDiscountAnimationBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setProgress(value: Float) {
        binding.circleProgressView.setStartProgress(0F)
        binding.circleProgressView.setEndProgress(value)
    }

    fun startProgressAnimation() {
        binding.circleProgressView.startProgressAnimation()
    }

    /**
     * Appends a percent sign to the raw number, so 15 becomes "15%", with no rounding or range
     * check.
     */
    fun setDiscount(value: Int) {
        binding.discount.text = "$value%"
    }

    /**
     * Also makes the next-discount text visible; nothing in this class hides it again.
     */
    fun setNextDiscount(value: Int) {
        binding.nextDiscount.text = "$value%"
        binding.nextDiscount.visibility = View.VISIBLE
    }

    /**
     * There are three outcomes. When currentDiscount and newDiscount are both 10, the label is
     * hidden even if days remain. Otherwise, when daysToNewDiscount is above 0, the label gets the
     * day count and is shown. In any other case, such as 0 days, the label keeps whatever text and
     * visibility it had.
     */
    fun setNextDiscountLabel(rossneActiveProgramsInfos: RossneActiveProgramsInfos) {
        if (rossneActiveProgramsInfos.currentDiscount == 10 && rossneActiveProgramsInfos.newDiscount == 10) {
            binding.discountLabel.visibility = View.GONE
        } else if (rossneActiveProgramsInfos.daysToNewDiscount > 0) {
            var text =
                "Wyższy rabat już za ${rossneActiveProgramsInfos.daysToNewDiscount} dni"
            if (rossneActiveProgramsInfos.visitsToNewDiscount > 0) {
                // FormatUtils.odmiana gets the visit count and three Polish forms of the bracketed
                // visit phrase, and the one it returns is appended after the day text.
                text += FormatUtils.odmiana(
                    rossneActiveProgramsInfos.visitsToNewDiscount,
                    " (${rossneActiveProgramsInfos.visitsToNewDiscount} wizytę)",
                    " (${rossneActiveProgramsInfos.visitsToNewDiscount} wizyty)",
                    " (${rossneActiveProgramsInfos.visitsToNewDiscount} wizyt)"
                )
            }
            binding.discountLabel.text = text
            binding.discountLabel.visibility = View.VISIBLE
        }
    }
}
