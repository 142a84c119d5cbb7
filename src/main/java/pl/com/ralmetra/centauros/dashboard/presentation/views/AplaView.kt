/*
 * A custom frame view that inflates its layout and fills it from an AplaModel, applying HTML text,
 * the model's hex text colour and a two-colour gradient background. For the NO_PROMOTION type it
 * jumps the background container to a fixed state. For other types it wires an expand button that
 * flips the shared expanded flag and calls expand(), which moves the container between its start
 * and end states.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.setHexTextColor
import pl.com.ralmetra.centauros.basic.extensions.setHexTextLinkColor
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel
import pl.com.ralmetra.centauros.databinding.ViewAplaBinding

class AplaView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this frame
     * while it is being built.
     */
    val binding: ViewAplaBinding =
        ViewAplaBinding.inflate(LayoutInflater.from(context), this, true)

    fun setAplaView(apla: AplaModel) {
        with(binding) {
            aplaTitle.setHtmlText(apla.titleText)
            aplaDescription.setHtmlText(apla.subtitleText)
            aplaDescription.movementMethod = SaveMovementCheck()
            aplaDescription.setHexTextColor(apla.textsColor)
            aplaDescription.setHexTextLinkColor(apla.textsColor)
            aplaTitle.setHexTextColor(apla.textsColor)
            aplaDetailsBackground.background = GradientMapper().map(apla.backgroundColor1,
                apla.backgroundColor2
            )
            dividerLine.setBackgroundColor(apla.textsColor.saveParseColor())

            // Only this branch leaves the details text and expand button unset and gives the
            // button no click listener.
            if (apla.aplaType == AplaModel.AplaType.NO_PROMOTION) {
                aplaDetailsBackground.transitionToState(R.id.noPromotion)
            } else {
                aplaDescriptionDetails.setHtmlText(apla.additionalText)
                aplaDescriptionDetails.movementMethod = SaveMovementCheck()
                aplaDescriptionDetails.setHexTextColor(apla.textsColor)
                aplaDescriptionDetails.setHexTextLinkColor(apla.textsColor)
                aplaExpandButton.setHexTextColor(apla.textsColor)
                arrow.setColorFilter(apla.textsColor.saveParseColor())

                // On every tap the details text is measured with its current width as an upper
                // bound and an unbounded height. That measured height is written into the end
                // constraint set, so the expanded state fits the whole text.
                aplaExpandButton.setOnClickListener {
                    // Measure the full details text so the expanded state fits its height
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(
                        binding.aplaDescriptionDetails.width,
                        View.MeasureSpec.AT_MOST
                    )
                    // With UNSPECIFIED the size argument is ignored, so the zero has no effect.
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    binding.aplaDescriptionDetails.measure(widthSpec, heightSpec)
                    val height = binding.aplaDescriptionDetails.measuredHeight
                    binding.aplaDetailsBackground.getConstraintSet(R.id.end)
                        .constrainHeight(R.id.apla_description_details, height)
                    expanded = !expanded
                    expand()
                }
                // Applies the current flag without animating a tap. On the first call the flag is
                // false, so the container goes to its start state. A later call keeps whatever
                // state the last tap left.
                expand()
            }
        }

    }

    /**
     * Starts false and is changed only by the expand button's listener.
     */
    private var expanded = false
    private fun expand() {
        if (expanded) {
            binding.aplaDetailsBackground.transitionToEnd()
        } else {
            binding.aplaDetailsBackground.transitionToStart()
        }
    }
}
