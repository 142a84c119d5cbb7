/*
 * Shows a product's availability level as one of three circular indicators, with a caption under
 * them. The layout is inflated and bound once, when the view is built. After that, each
 * setAvailability call picks which indicator is visible, hands that indicator the enum value, and
 * sets the caption from a string resource.
 */
package pl.com.ralmetra.centauros.basic.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.AvailabilityRatingBarBinding
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes

/**
 * Only the (Context, AttributeSet) constructor exists, which is the one used when the view is
 * inflated from layout XML.
 */
class AvailabilityRatingBarComponent(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Because this view is passed as the root, inflate attaches the layout's children to it and
     * returns it, and bind then looks those children up by id.
     */
    private val binding: AvailabilityRatingBarBinding = AvailabilityRatingBarBinding.bind(inflate(context, R.layout.availability_rating_bar, this))

    /**
     * Every branch sets the visibility of all three indicators, so whatever state was shown before
     * is fully replaced and calls can be repeated in any order.
     */
    fun setAvailability(productAvailability: ProductAvailabilityTypes) {
        when (productAvailability) {
            ProductAvailabilityTypes.LOW -> {
                binding.productAvailabilityLowCircleRb.show()
                binding.productAvailabilityMediumCircleRb.hide()
                binding.productAvailabilityHighCircleRb.hide()
                // The indicator is given the enum value and true, not a number, so how the level
                // is drawn is decided inside the indicator view.
                binding.productAvailabilityLowCircleRb.setProgress(productAvailability, true)
                binding.productAvailabilityProgressTv.text =
                        context.getString(R.string.low_availability)
            }
            ProductAvailabilityTypes.MEDIUM -> {
                binding.productAvailabilityLowCircleRb.hide()
                binding.productAvailabilityMediumCircleRb.show()
                binding.productAvailabilityHighCircleRb.hide()
                binding.productAvailabilityMediumCircleRb.setProgress(productAvailability, true)
                binding.productAvailabilityProgressTv.text =
                        context.getString(R.string.medium_availability)
            }
            ProductAvailabilityTypes.HIGH -> {
                binding.productAvailabilityLowCircleRb.hide()
                binding.productAvailabilityMediumCircleRb.hide()
                binding.productAvailabilityHighCircleRb.show()
                binding.productAvailabilityHighCircleRb.setProgress(productAvailability, true)
                binding.productAvailabilityProgressTv.text =
                        context.getString(R.string.high_availability)
            }
            // NO_AVAILABLE and UNSPECIFIED reuse the high indicator rather than a separate view.
            // They differ from HIGH only in the caption and in the enum value passed to
            // setProgress.
            ProductAvailabilityTypes.NO_AVAILABLE -> {
                binding.productAvailabilityLowCircleRb.hide()
                binding.productAvailabilityMediumCircleRb.hide()
                binding.productAvailabilityHighCircleRb.show()
                binding.productAvailabilityHighCircleRb.setProgress(productAvailability, true)
                binding.productAvailabilityProgressTv.text =
                    context.getString(R.string.not_available_temporary_online)
            }
            ProductAvailabilityTypes.UNSPECIFIED -> {
                binding.productAvailabilityLowCircleRb.hide()
                binding.productAvailabilityMediumCircleRb.hide()
                binding.productAvailabilityHighCircleRb.show()
                binding.productAvailabilityHighCircleRb.setProgress(productAvailability, true)
                binding.productAvailabilityProgressTv.text =
                    context.getString(R.string.no_availability)
            }
        }
    }
}
