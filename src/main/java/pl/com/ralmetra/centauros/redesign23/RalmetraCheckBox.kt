/*
 * Provides a compound view made of a checkbox beside an HTML-capable description. Its view binding
 * is set up first from XML attributes and can be changed later through setters. The init block
 * reads the styled attributes for text, colour, size and gravity, then forwards the checkbox's
 * checked-state changes to the public onCheckedChange callback. Size and gravity both rewrite the
 * checkbox's layout params, so size must be applied before gravity. The error and disabled setters
 * recolour only the description, while the checkbox itself is enabled or hidden directly.
 */
package pl.com.ralmetra.centauros.redesign23

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.databinding.ViewRalmetraCheckBoxBinding
import timber.log.Timber

class RalmetraCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives each checked-state change of the inner checkbox, whether from a tap or from
     * setCheckboxValue; while it is null, changes are dropped.
     */
    var onCheckedChange: ((isChecked: Boolean) -> Unit)? = null

    /**
     * Inflated without attaching to this layout, so init adds its root explicitly.
     */
    val binding: ViewRalmetraCheckBoxBinding by lazy {
        ViewRalmetraCheckBoxBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private var descriptionText: String? = null

    init {
        addView(binding.root)

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RalmetraCheckBox,
            0, 0
        )

        try {

            // Attribute indices within R.styleable.RalmetraCheckBox
            descriptionText = a.getString(3)

            val color = a.getColor(2, ContextCompat.getColor(context, R.color.base_700))
            binding.description.setTextColor(color)
            binding.description.setLinkTextColor(color)

            // Size runs first because it replaces the checkbox's layout params with new ones; the
            // gravity step then edits those params, whereas the opposite order would discard the
            // gravity.
            setCheckboxSize(a.getInt(1, 0))
            setCheckBoxGravity(a.getInt(0, 0))

        } catch (e: Exception) {
            // A bad attribute value is only logged, leaving the view with whatever was applied
            // before the failure.
            Timber.w(e)
        } finally {
            a.recycle()
        }

        // Without a description attribute the default movement method stays in place; with one,
        // links in the HTML must be clickable, so LinkMovementMethod replaces it.
        binding.description.movementMethod = SaveMovementCheck()
        descriptionText?.let {
            binding.description.movementMethod = LinkMovementMethod.getInstance()
            binding.description.setHtmlText(it)
        }

        binding.checkBox.onCheckedChange { _, isChecked ->
            onCheckedChange?.invoke(isChecked)
        }
    }


    fun setCheckBoxGravity(checkBoxGravity: Int) {
        binding.checkBox.apply {
            val params = layoutParams as LinearLayout.LayoutParams
            // Value 1 gives centre, 2 gives bottom, and 0 or any other value gives horizontal
            // centre.
            params.gravity = when (checkBoxGravity) {
                1 -> Gravity.CENTER
                2 -> Gravity.BOTTOM
                else -> Gravity.CENTER_HORIZONTAL
            }
            layoutParams = params
        }
    }


    /**
     * Sets the drawable, the box size and the description text size in sp; size 2 gives a 24 by 24
     * dp box with 14 sp text, and any value other than 1 or 2 gives 28 dp with 16 sp. New layout
     * params drop any gravity set earlier, so gravity must be reapplied after this call.
     */
    fun setCheckboxSize(size: Int) {
        binding.checkBox.setButtonDrawable(getImg(size))
        when (size) {
            1 -> {
                val params = LinearLayout.LayoutParams(20.toDp, 20.toDp)
                binding.checkBox.layoutParams = params
                binding.description.textSize = 12f
            }
            2 -> {
                val params = LinearLayout.LayoutParams(24.toDp, 24.toDp)
                binding.checkBox.layoutParams = params
                binding.description.textSize = 14f
            }
            else -> {
                val params = LinearLayout.LayoutParams(28.toDp, 28.toDp)
                binding.checkBox.layoutParams = params
                binding.description.textSize = 16f
            }
        }
    }

    private fun getImg(inputSize: Int): Drawable? {
        // Only size 1 has its own 20 drawable; every other size uses the 24 drawable.
        val imgId = when (inputSize) {
            1 -> R.drawable.redesign23_check_box_selector_20
            else -> R.drawable.redesign23_check_box_selector_24
        }
        return ContextCompat.getDrawable(context, imgId)
    }


    /**
     * If checkbox value depends on listener
     */
    fun setCheckboxValue(isSelected: Boolean) {
        // CompoundButton notifies its listener only when the value actually changes, so this
        // reaches onCheckedChange only on a real toggle.
        binding.checkBox.isChecked = isSelected
    }

    /**
     * Set checked without invoke onCheckedChange
     */
    fun setCheckedWithoutListener(checked: Boolean) {
        // Detaching the listener first keeps the programmatic change from reaching
        // onCheckedChange; a new forwarding listener then replaces the one from init.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = checked
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChange?.invoke(isChecked)
        }
    }

    fun isChecked(): Boolean = binding.checkBox.isChecked

    fun setHtmlText(text: String, isHyperlinkBold: Boolean = false) {
        binding.description.movementMethod = LinkMovementMethod.getInstance()

        val updatedText = if (isHyperlinkBold) {
            // Wraps the text of plain anchors in bold, so <a href="x">Terms</a> becomes <a
            // href="x"><b>Terms</b></a>; anchors with other attributes, single-quoted hrefs or
            // tags inside their text do not match and stay unchanged.
            val pattern = Regex("(<a href=\"[^\"]+\">)([^<]+)(</a>)")
            text.replace(pattern) { matchResult ->
                matchResult.groupValues[1] +           // <a href="...">
                        "<b>" +                             // <b>
                        matchResult.groupValues[2] +           // Link text
                        "</b>" +                            // </b>
                        matchResult.groupValues[3]             // </a>
            }
        } else {
            text
        }

        binding.description.setHtmlText(updatedText)
    }

    fun setError(isError: Boolean) {
        // Link colour follows the text colour, so an error tints links too.
        val colorRes = if (isError) R.color.primary_400 else R.color.base_700
        binding.description.setTextColor(ContextCompat.getColor(context, colorRes))
        binding.description.setLinkTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setDisable(isDisable: Boolean) {
        binding.checkBox.isEnabled = !isDisable
        val colorRes = if (isDisable) R.color.base_350 else R.color.base_700
        binding.description.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun hideCheckBox() {
        // With the checkbox gone, the description's start margin is cleared so it lines up with
        // the start edge, and reassigning the params makes the change take effect.
        binding.checkBox.hide()
        (binding.description.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.marginStart = 0
        }.also {
            binding.description.layoutParams = it
        }
    }

}
