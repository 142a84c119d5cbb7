/*
 * Renders an info card in a FrameLayout: a title, a description, an icon and a card background,
 * filled from XML attributes or from setters. Constructors that take an AttributeSet read the
 * styled attributes once through fromAttributes. The title and description are kept in fields, so
 * each setter redraws both texts together. setMode picks the background colour and icon from an
 * integer code.
 */
package pl.com.ralmetra.centauros.ralmetraRun.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewRalmetraRunInfoBinding

class RalmetraRunInfoView : FrameLayout {

    private var _title: String = ""
    private var _description: String = ""
    private var _mode: Int = 0

    /**
     * Inflated and attached to this view on first access; constructors with attributes trigger it
     * at once through fromAttributes.
     */
    val binding: ViewRalmetraRunInfoBinding by lazy {
        ViewRalmetraRunInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Reads no attributes, so texts and mode stay unset until a setter runs.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        fromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        fromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        fromAttributes(attrs)
    }

    companion object {
        const val MODE_INFO = 1
        const val MODE_WARNING = 2
    }

    fun fromAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ralmetra_run_info, 0, 0)
        try {
            // Indices into R.styleable.ralmetra_run_info
            _title = typedArray.getString(2) ?: ""
            _description = typedArray.getString(0) ?: ""
            // A missing mode attribute gives 0, which setMode's else branch styles like MODE_INFO.
            _mode = typedArray.getInt(1, 0)

            setDetailText(_title, _description)
            setMode(_mode)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycling in finally releases the TypedArray on both the success and the failure
            // path.
            typedArray.recycle()
        }
    }

    fun setTitle(title: String) {
        _title = title
        setDetailText(_title, _description)
    }

    fun setDescription(description: String) {
        _description = description
        setDetailText(_title, _description)
    }

    /**
     * Resolves the string and goes through the String overload, so the stored field stays in sync.
     */
    fun setTitle(titleRes: Int) {
        setTitle(context.getString(titleRes))
    }

    fun setDescription(descriptionRes: Int) {
        setDescription(context.getString(descriptionRes))
    }

    /**
     * Example: an empty title with a non-empty description hides the title and sets a top margin
     * of 0, so the description sits at the top.
     */
    private fun setDetailText(title: String, description: String) {
        if (title.isEmpty()) {
            // The cast throws if descriptionText's layout params are not
            // ConstraintLayout.LayoutParams.
            binding.descriptionText.layoutParams = (binding.descriptionText.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = 0
            }
        } else {
            binding.descriptionText.layoutParams = (binding.descriptionText.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Layout margins are in pixels, so this gap is 4 px at any density.
                topMargin = 4
            }
        }

        binding.titleText.isVisible = title.isNotEmpty()
        binding.titleText.text = title

        binding.descriptionText.isVisible = description.isNotEmpty()
        binding.descriptionText.text = description
    }

    /**
     * Codes 1 and 2 use the named constants, and 3 gives success styling; any other value, 0
     * included, falls back to the same look as MODE_INFO.
     */
    fun setMode(mode: Int) {
        when (mode) {
            MODE_INFO -> {
                binding.cardBackground.setBackgroundResource(R.color.funkcjonalne_info_000)
                binding.icon.setImageResource(R.drawable.icon_info_blue)
            }
            MODE_WARNING -> {
                binding.cardBackground.setBackgroundResource(R.color.warning_0)
                binding.icon.setImageResource(R.drawable.redesign23_warning)
            }
            3 -> {
                binding.cardBackground.setBackgroundResource(R.color.success_0)
                binding.icon.setImageResource(R.drawable.redesign23_single_step_success)
            }
            else -> {
                binding.cardBackground.setBackgroundResource(R.color.funkcjonalne_info_000)
                binding.icon.setImageResource(R.drawable.icon_info_blue)
            }
        }
    }
}
