/*
 * A FrameLayout bauble for one calendar day that inflates its own layout. It reads the day text,
 * rotation and scale from XML attributes. Rotation and scale go to both the animated and the
 * static image so the two line up. setupBoubleView then picks the animation or the static image by
 * gift state and sets or clears the tap handler. The tap handler reports the gift through
 * giftOpenedListener, and taps do nothing until that listener is assigned.
 */
package pl.com.ralmetra.centauros.calendar.xmass.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.jetbrains.anko.setTextColorResource
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.calendar.adapter.StateGift
import pl.com.ralmetra.centauros.databinding.ViewXmassBoubleBinding
import timber.log.Timber

class BoubleView : FrameLayout {

    /**
     * These are the defaults used when an attribute is missing or reading fails. The context-only
     * constructor never reads attributes, so its children keep the layout's own values.
     */
    private var text: String = "1"
    private var rotation = 1f
    private var scale = 1f
    val binding: ViewXmassBoubleBinding

    /**
     * The second argument is true for a gift in OpenedToday and false for one in PossibleToOpen.
     * While the listener is null, taps on openable baubles do nothing.
     */
    var giftOpenedListener: ((gift: DashboardCalendarGift, manual: Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewXmassBoubleBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewXmassBoubleBinding.inflate(LayoutInflater.from(getContext()), this, true)
        fromAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = ViewXmassBoubleBinding.inflate(LayoutInflater.from(getContext()), this, true)
        fromAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        binding = ViewXmassBoubleBinding.inflate(LayoutInflater.from(getContext()), this, true)
        fromAttrs(attrs)
    }

    /**
     * getString returns null when the text attribute is unset, which gives "1"; the float
     * attributes fall back to 1f. If reading throws, the stack trace is printed and whatever
     * values are held by then are still applied below.
     */
    private fun fromAttrs(attrs: AttributeSet?) {
        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.xmass,
                0,
                0
            ).apply {
                try {
                    // Attribute indexes within R.styleable.xmass: day text, rotation, scale
                    text = getString(0) ?: "1"
                    rotation = getFloat(1, 1f)
                    scale = getFloat(2, 1f)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }

        binding.dayNumber.text = text
        // The same rotation and scale go to both images, so switching between animation and static
        // image keeps the bauble's angle and size. For example, a scale of 0.8 shrinks both images
        // to 80% on each axis.
        binding.normalImage.rotation = rotation
        binding.normalImage.scaleX = scale
        binding.normalImage.scaleY = scale
        binding.animation.rotation = rotation
        binding.animation.scaleX = scale
        binding.animation.scaleY = scale
    }

    /**
     * Each branch sets the colour, the visibility of both images and the click handler, so nothing
     * from a previous state carries over when this is called again.
     */
    fun setupBoubleView(dashboardCalendarGift: DashboardCalendarGift) {
        Timber.i("setupBoubleView $dashboardCalendarGift")
        when(dashboardCalendarGift.state) {
            // Both openable states show the animation and stay tappable; they differ only in the
            // flag passed to the listener.
            StateGift.OpenedToday -> {
                binding.dayNumber.setTextColorResource(R.color.calendar_christmas_red)
                binding.animation.show()
                binding.normalImage.invisible()
                binding.root.setOnClickListener {
                    giftOpenedListener?.invoke(dashboardCalendarGift, true)
                }
            }
            StateGift.PossibleToOpen -> {
                binding.dayNumber.setTextColorResource(R.color.calendar_christmas_red)
                binding.animation.show()
                binding.normalImage.invisible()
                binding.root.setOnClickListener {
                    giftOpenedListener?.invoke(dashboardCalendarGift, false)
                }
            }
            StateGift.Open -> {
                binding.dayNumber.setTextColorResource(R.color.calendar_christmas_red)
                binding.animation.invisible()
                binding.normalImage.show()
                binding.normalImage.setImageResource(R.drawable.bouble_active)
                // Clearing the handler stops an earlier handler from an openable state firing once
                // the gift is already open.
                binding.root.setOnClickListener(null)
            }
            StateGift.NotPossibleToOpen -> {
                // Only NotPossibleToOpen uses the grey colour; the other three states use red.
                binding.dayNumber.setTextColorResource(R.color.base_350)
                binding.animation.invisible()
                binding.normalImage.show()
                binding.normalImage.setImageResource(R.drawable.bouble_inactive)
                binding.root.setOnClickListener(null)
            }
        }
    }

}
