/*
 * Draws a row of up to five step markers joined by connector lines, each showing either a check
 * view or a numbered circle. The layout binding is created lazily and attached once by whichever
 * constructor runs. Each setProgress call first resets every view to shown, blank and filled, then
 * marks unfinished steps from progress, and finally hides steps beyond maxProgress. Because of
 * that reset, the method can be called again at any time and no state carries over from the
 * previous call.
 */
package pl.com.ralmetra.centauros.shoppingMissions

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewShoppingMissionProgressBinding

class DotProgressView : FrameLayout {

    /**
     * Inflated without a parent, so the root gets its layout params from addView in the
     * constructor.
     */
    private val binding: ViewShoppingMissionProgressBinding by lazy {
        ViewShoppingMissionProgressBinding.inflate(LayoutInflater.from(context))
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

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        addView(binding.root)
    }

    /**
     * @param [progress] - number of first dots which should be colored, how many steps are done
     * @param [maxProgress] - maximal number of steps which should be shown to user
     */
    fun setProgress(progress: Int, maxProgress: Int) {
        // Reset pass: without it, checks hidden and numbers set by a previous call with a lower
        // progress would remain.
        binding.checked1.show()
        binding.checked2.show()
        binding.checked3.show()
        binding.checked4.show()
        binding.checked5.show()
        binding.text1.show()
        binding.text2.show()
        binding.text3.show()
        binding.text4.show()
        binding.text5.show()
        binding.line2.show()
        binding.line3.show()
        binding.line4.show()
        binding.line5.show()
        binding.text1.text = ""
        binding.text2.text = ""
        binding.text3.text = ""
        binding.text4.text = ""
        binding.text5.text = ""
        // Colors are resolved on every call from the root's context rather than cached.
        val colorFull = binding.root.context.getColor(R.color.redMain)
        val colorEmpty = binding.root.context.getColor(R.color.shopping_mission_unselected)
        binding.line2.setBackgroundColor(colorFull)
        binding.line3.setBackgroundColor(colorFull)
        binding.line4.setBackgroundColor(colorFull)
        binding.line5.setBackgroundColor(colorFull)
        binding.text1.backgroundTintList = ColorStateList.valueOf(colorFull)
        binding.text2.backgroundTintList = ColorStateList.valueOf(colorFull)
        binding.text3.backgroundTintList = ColorStateList.valueOf(colorFull)
        binding.text4.backgroundTintList = ColorStateList.valueOf(colorFull)
        binding.text5.backgroundTintList = ColorStateList.valueOf(colorFull)

        // The progress checks are independent and cumulative, so every step numbered above
        // progress becomes unfinished: its check is hidden, its number shown, and its circle and
        // incoming line use the empty color. For example, progress = 2 leaves checks on steps 1
        // and 2 and shows "3", "4" and "5" in the empty color. Progress of 0 or below marks all
        // five, and 5 or more marks none.
        if (progress < 5) {
            binding.checked5.hide()
            binding.text5.text = "5"
            binding.line5.setBackgroundColor(colorEmpty)
            binding.text5.backgroundTintList = ColorStateList.valueOf(colorEmpty)
        }
        if (progress < 4) {
            binding.checked4.hide()
            binding.text4.text = "4"
            binding.line4.setBackgroundColor(colorEmpty)
            binding.text4.backgroundTintList = ColorStateList.valueOf(colorEmpty)
        }
        if (progress < 3) {
            binding.checked3.hide()
            binding.text3.text = "3"
            binding.line3.setBackgroundColor(colorEmpty)
            binding.text3.backgroundTintList = ColorStateList.valueOf(colorEmpty)
        }
        if (progress < 2) {
            binding.checked2.hide()
            binding.text2.text = "2"
            binding.line2.setBackgroundColor(colorEmpty)
            binding.text2.backgroundTintList = ColorStateList.valueOf(colorEmpty)
        }
        // Step 1 has no incoming line, so only its check, number and tint change.
        if (progress < 1) {
            binding.text1.text = "1"
            binding.checked1.hide()
            binding.text1.backgroundTintList = ColorStateList.valueOf(colorEmpty)
        }
        // Runs after the progress pass, so hiding overrides it. For example, maxProgress = 3 hides
        // steps 4 and 5 with their lines whatever progress is. Values of 5 or more keep all five
        // steps, and values below 1 hide every marker and line.
        if (maxProgress < 5) {
            binding.line5.hide()
            binding.text5.hide()
            binding.checked5.hide()
        }
        if (maxProgress < 4) {
            binding.line4.hide()
            binding.text4.hide()
            binding.checked4.hide()
        }
        if (maxProgress < 3) {
            binding.line3.hide()
            binding.text3.hide()
            binding.checked3.hide()
        }
        if (maxProgress < 2) {
            binding.line2.hide()
            binding.text2.hide()
            binding.checked2.hide()
        }
        if (maxProgress < 1) {
            binding.text1.hide()
            binding.checked1.hide()
        }
    }
}
