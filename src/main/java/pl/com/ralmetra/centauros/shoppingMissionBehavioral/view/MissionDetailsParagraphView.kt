/*
 * Shows a titled paragraph with an icon and an HTML description that can collapse to four lines or
 * expand to 100 lines. The title, icon and expandable flag are read from XML attributes at
 * construction. setView then supplies the content and the starting state, and each tap on the
 * button toggles the state and passes the new value to the listener set through
 * setOnChangeExpandEventTrigger.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.databinding.ViewMissionDetailsParagraphBinding

class MissionDetailsParagraphView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onChangeExpand: ((Boolean) -> Unit)? = null
    /**
     * Set only from the XML attribute, default false. When false the expand button never appears.
     */
    private var expandable: Boolean = false
    /**
     * Current state, seeded by setView and flipped on each button tap.
     */
    private var isExpanded: Boolean = false

    private val binding by lazy {
        ViewMissionDetailsParagraphBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
        )
    }

    init {
        addView(binding.root)
        obtainAttrs(attrs)
    }

    private fun obtainAttrs(attrs: AttributeSet?) {
        // The styled attributes are read once, and recycle must come after the last read.
        context.obtainStyledAttributes(attrs, R.styleable.MissionDetailsParagraphView).run {
            val title = getString(R.styleable.MissionDetailsParagraphView_title)
            val icon = getResourceId(R.styleable.MissionDetailsParagraphView_icon, 0)
            expandable = getBoolean(R.styleable.MissionDetailsParagraphView_expandable, false)

            binding.title.text = title?.trim() ?: ""
            binding.image.setImageResource(icon)
            binding.infoExpandButton.setUnderlineText()

            recycle()
        }
    }

    /**
     * titleText and iconRes replace the XML title and icon only when they are non-null.
     */
    fun setView(
            titleText: String? = null,
            descriptionText: String,
            iconRes: Int? = null,
            isExpand: Boolean = false
    ) {
        isExpanded = isExpand
        if (isExpand) expandDetails()
        titleText?.run { binding.title.text = titleText.trim() }
        binding.details.movementMethod = SaveMovementCheck()
        if (!isExpand) binding.details.maxLines = 4
        // Whitespace runs that contain line breaks are removed together with the spaces around
        // them, so "a \n  b" becomes "ab". Paragraph tags are then stripped before the HTML is
        // set.
        val desc = descriptionText.replace("\\s*[\\r\\n]+\\s*".toRegex(), "")
            .replace("<p>", "")
            .replace("</p>", "")
        binding.details.setHtmlText(desc.trim())

        // The button needs both the expandable attribute and more than four lines of details.
        binding.infoExpandButton.isVisible = binding.details.lineCount > 4 && expandable

        binding.infoExpandButton.setOnClickListener {
            // The branch uses the state before the flip, and the flip comes before the callback so
            // the listener receives the new state.
            isExpanded.run { if (this) hideDetails() else expandDetails() }
            isExpanded = !isExpanded
            onChangeExpand?.invoke(isExpanded)
        }

        iconRes?.run { binding.image.setImageResource(iconRes) }
    }

    private fun expandDetails() {
        // Expanded mode uses 100 lines as the upper limit instead of removing the line limit.
        binding.details.maxLines = 100
        binding.infoExpandButton.text = "Ukryj"
    }

    private fun hideDetails() {
        binding.details.maxLines = 4
        binding.infoExpandButton.text = "Zobacz więcej"
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setOnChangeExpandEventTrigger(onChange: (isExpand: Boolean) -> Unit) {
        onChangeExpand = onChange
    }
}
