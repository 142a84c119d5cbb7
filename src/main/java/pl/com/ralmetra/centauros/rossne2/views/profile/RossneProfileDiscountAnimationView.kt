/*
 * Renders the loyalty discount card: initView picks the value text, the optional next-discount
 * description, the Lottie-style animation clip for the current percent and the products button
 * from one program record. playAnimation is separate and plays at most once per view instance,
 * guarded by a public flag, so initView should run first to load the clip.
 */
package pl.com.ralmetra.centauros.rossne2.views.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewRossneProfileDiscountAnimationBinding
import pl.com.ralmetra.centauros.profile.model.RossneActiveProgramsInfos
import pl.com.ralmetra.centauros.profile.model.RossneProgram
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter
import timber.log.Timber

class RossneProfileDiscountAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ViewRossneProfileDiscountAnimationBinding = ViewRossneProfileDiscountAnimationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Stays true after the first attempt, even if playing threw, so playAnimation never retries.
     */
    var isAnimationPlayed = false
    fun initView (
        program: RossneActiveProgramsInfos?,
        listener: RossneProfileAdapter.RossneProfileAdapterListener?,
    ) {
        // A null program leaves every child as it was.
        program?.let {
            var description: String
            var discountValue: String
            binding.apply {
                // Expecting-baby programs and a 10 percent discount show only the value text,
                // using the longer string, with no description of the next level.
                if (program.rossneProgram.type == RossneProgram.EXPECTING_BABY.type || program.currentDiscount == 10) {
                    discountValue = root.context.getString(R.string.rossne_profile_animation_discount_value_longer, program.currentDiscount)
                    description = ""
                    discountDescription.hide()
                } else {
                    // The format receives the date after daysToNewDiscount days, the visit count
                    // and the matching plural word for that count.
                    description = String.format(
                        root.context.getString(R.string.rossne_profile_animation_discount_description),
                        calculateNetDiscountDate(program.daysToNewDiscount),
                        program.visitsToNewDiscount,
                        root.resources.getQuantityText(
                            R.plurals.shopping_count,
                            program.visitsToNewDiscount,
                        )
                    )
                    discountValue = root.context.getString(R.string.rossne_profile_animation_discount_value, program.currentDiscount)
                    discountDescription.show()
                }
                // Set in both branches, so the hidden description is cleared to an empty string
                // rather than keeping older text.
                discountDescription.setHtmlText(description)
                // The local discountValue string shadows the binding field, hence this. to reach
                // the TextView.
                discountValue.also { this.discountValue.text = it  }
                setViewByPercentValue(program.currentDiscount)
                // Covers null and empty URLs; a null listener makes the button visible but inert.
                if (!program.promotionProductsUrl.isNullOrEmpty()) {
                    productsButton.show()
                    productsButton.setOnClickListener {
                        listener?.onDiscountProductsClick(url = program.promotionProductsUrl)
                    }
                } else {
                    productsButton.hide()
                }
            }
        }
    }

    /**
     * Adds the day count to the current date in the device's default time zone; a negative count
     * moves backwards, and any exception yields an empty string in the description.
     */
    private fun calculateNetDiscountDate(daysToNewDiscount: Int): String {
        return try {
            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, daysToNewDiscount)
            // Two-digit day and month, then four-digit year, joined by dots.
            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.time)
        } catch (exc: Exception) {
            ""
        }
    }

    fun playAnimation () {
        if (!isAnimationPlayed) {
            try {
                isAnimationPlayed = true
                // Errors from the player are only logged as warnings.
                binding.animationView.playAnimation()
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    private fun setViewByPercentValue(percentValue: Int) {
        binding.apply {
            // Only 3 to 10 percent map to a clip; any other value, for example 2 or 11, leaves the
            // previously set animation in place.
            when (percentValue) {
                3 -> animationView.setAnimation(R.raw.rossne_profile_three_percent)
                4 -> animationView.setAnimation(R.raw.rossne_profile_four_percent)
                5 -> animationView.setAnimation(R.raw.rossne_profile_five_percent)
                6 -> animationView.setAnimation(R.raw.rossne_profile_six_percent)
                7 -> animationView.setAnimation(R.raw.rossne_profile_seven_percent)
                8 -> animationView.setAnimation(R.raw.rossne_profile_eight_percent)
                9 -> animationView.setAnimation(R.raw.rossne_profile_nine_percent)
                10 -> animationView.setAnimation(R.raw.rossne_profile_ten_percent)
            }
        }
    }
}
