/*
 * Renders a selectable round button with a text label by inflating view_nps_progress_button into
 * this FrameLayout and keeping its binding. All four constructors run the same setup, so the
 * label, the selection styling and the click listener all reach the inner fabButton and buttonText
 * through that binding. Selection drives the look: setSelected switches between a red, raised
 * style and a grey, flat one.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewNpsProgressButtonBinding

class NpsProgressButtonView : FrameLayout {
    lateinit var binding: ViewNpsProgressButtonBinding

    /**
     * Every constructor repeats the same steps. Disabling clipping lets children draw outside this
     * layout's bounds. The binding must be assigned before isSelected is set, because the
     * overridden setSelected reads it and a lateinit access before assignment throws.
     */
    constructor(context: Context) : super(context) {
        clipChildren = false
        clipToPadding = false
        val view = inflateLayout(R.layout.view_nps_progress_button)
        binding = ViewNpsProgressButtonBinding.bind(view)
        addView(view)
        // Setting isSelected here applies the unselected grey style as soon as the view is built,
        // instead of leaving the layout's own defaults.
        isSelected = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clipChildren = false
        clipToPadding = false
        val view = inflateLayout(R.layout.view_nps_progress_button)
        binding = ViewNpsProgressButtonBinding.bind(view)
        addView(view)
        isSelected = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        clipChildren = false
        clipToPadding = false
        val view = inflateLayout(R.layout.view_nps_progress_button)
        binding = ViewNpsProgressButtonBinding.bind(view)
        addView(view)
        isSelected = false
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        clipChildren = false
        clipToPadding = false
        val view = inflateLayout(R.layout.view_nps_progress_button)
        binding = ViewNpsProgressButtonBinding.bind(view)
        addView(view)
        isSelected = false
    }

    /**
     * The getter always returns a String, so after setting null it reads back as an empty string
     * rather than null.
     */
    var text: String?
        get() {
            return binding.buttonText.text.toString()
        }
        set(value) {
            binding.buttonText.text = value
        }

    fun setText(id: Int) {
        binding.buttonText.setText(id)
    }

    /**
     * Selection stores the selected state and restyles the button: red with white text and raised,
     * or grey with black text and flat.
     */
    override fun setSelected(selected: Boolean) {
        // Calling super first keeps the stored selected state in step with the styling applied
        // below.
        super.setSelected(selected)
        if (selected) {
            binding.fabButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.redMain))
            binding.fabButton.compatElevation = 15f
            binding.buttonText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.always_white)))
        } else {
            binding.fabButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_grey_v6))
            binding.fabButton.compatElevation = 0f
            binding.buttonText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.always_black)))
        }
    }

    /**
     * Clicks are handled by the inner fabButton, so the listener is forwarded there rather than
     * attached to this container.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.fabButton.setOnClickListener(l)
    }

}
