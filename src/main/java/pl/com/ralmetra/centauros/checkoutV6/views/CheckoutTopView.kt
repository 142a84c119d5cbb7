/*
 * Draws a three-step checkout progress header and moves it between steps. changeStep compares the
 * requested step with the stored currentStep, sets selection on the step labels and connectors,
 * and shows or hides the step markers. It then stores the new step and returns a direction for the
 * caller's animation: 1 for forward, -1 for back, 0 for none. init hides all three markers, so the
 * header starts in the step 1 state except for label selection.
 */
package pl.com.ralmetra.centauros.checkoutV6.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewCheckoutTopBinding

/**
 * Only a two-argument constructor exists, so code that creates this view must pass an
 * AttributeSet, which may be null.
 */
class CheckoutTopView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: ViewCheckoutTopBinding by lazy {
        ViewCheckoutTopBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Starts at 1 before any call. Any step value gets stored, but a value outside 1 to 3 matches
     * no later branch, so the next change returns 0 and leaves the views alone.
     */
    private var currentStep = 1


    init {
        addView(binding.root)

        binding.checkoutTopFab1.hide()
        binding.checkoutTopFab2.hide()
        binding.checkoutTopFab3.hide()
    }

    /**
     * Each transition is handled as its own pair; for example, going from 3 to 2 clears the 2-to-3
     * connector, keeps only the first marker shown and returns -1.
     */
    fun changeStep(step: Int): Int {
        var animationOrder = 0
        when (currentStep) {
            1 -> {
                when (step) {
                    // Staying on step 1 re-applies label selection and returns 0, which is also
                    // what sets the labels on a first call.
                    1 -> {
                        binding.checkoutTopText1.isSelected = true
                        binding.checkoutTopText2.isSelected = false
                        binding.checkoutTopText3.isSelected = false
                    }
                    2 -> {
                        binding.checkoutTop1To2.isSelected = true
                        binding.checkoutTopFab1.show()

                        binding.checkoutTopText1.isSelected = true
                        binding.checkoutTopText2.isSelected = true
                        binding.checkoutTopText3.isSelected = false
                        animationOrder = 1
                    }
                    // A jump from 1 to 3 only reports forward motion; labels, connectors and
                    // markers keep their current state.
                    3 -> {
                        animationOrder = 1
                    }
                }
            }
            2 -> {
                when (step) {
                    1 -> {
                        binding.checkoutTopFab1.hide()
                        binding.checkoutTopFab2.hide()
                        binding.checkoutTopFab3.hide()
                        binding.checkoutTopText1.isSelected = true
                        binding.checkoutTopText2.isSelected = false
                        binding.checkoutTopText3.isSelected = false
                        animationOrder = -1
                    }
                    // Same step: nothing changes and 0 is returned.
                    2 -> {

                    }
                    3 -> {
                        binding.checkoutTop2To3.isSelected = true
                        binding.checkoutTopFab1.show()
                        binding.checkoutTopFab2.show()

                        binding.checkoutTopText1.isSelected = true
                        binding.checkoutTopText2.isSelected = true
                        binding.checkoutTopText3.isSelected = true
                        animationOrder = 1
                    }
                }
            }
            3 -> {
                when (step) {
                    // Going back to step 1 from step 3 also clears both connectors, which the
                    // 2-to-1 path does not touch.
                    1 -> {
                        binding.checkoutTop1To2.isSelected = false
                        binding.checkoutTop2To3.isSelected = false
                        binding.checkoutTopFab1.hide()
                        binding.checkoutTopFab2.hide()
                        binding.checkoutTopFab3.hide()
                        binding.checkoutTopText1.isSelected = true
                        binding.checkoutTopText2.isSelected = false
                        binding.checkoutTopText3.isSelected = false
                        animationOrder = -1
                    }
                    2 -> {
                        binding.checkoutTop2To3.isSelected = false
                        binding.checkoutTopFab1.show()
                        binding.checkoutTopFab2.hide()
                        binding.checkoutTopFab3.hide()
                        binding.checkoutTopText1.isSelected = true
                        binding.checkoutTopText2.isSelected = true
                        binding.checkoutTopText3.isSelected = false
                        animationOrder = -1
                    }
                    3 -> {}
                }
            }
        }
        // Stored even when no branch matched, so the next call compares against this value.
        currentStep = step
        return animationOrder
    }

    fun setTextCheckoutFirst(text: String) {
        binding.textView36.text = text
    }
}
