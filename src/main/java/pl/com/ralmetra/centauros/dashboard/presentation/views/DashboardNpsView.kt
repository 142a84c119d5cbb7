/*
 * Shows an NPS prompt card built from an NpsDashboardElement. bind sets the title text and color,
 * a two-color gradient background and the button text, and it wires the button to showNpsListener.
 * Callers set showNpsListener to react when the button is tapped; the view does nothing else with
 * the element.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.setHexTextColor
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NpsDashboardElement
import pl.com.ralmetra.centauros.databinding.ViewNpsDashboardBinding

class DashboardNpsView : FrameLayout {
    val binding: ViewNpsDashboardBinding
    val gradientMapper = GradientMapper()
    /**
     * Read at click time rather than at bind time, so it can be set or replaced after bind. When
     * it is null, a tap does nothing.
     */
    var showNpsListener: ((npsDashboardElement: NpsDashboardElement) -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewNpsDashboardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewNpsDashboardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewNpsDashboardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        binding = ViewNpsDashboardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(npsDashboardElement: NpsDashboardElement) {
        binding.npsTitle.setHtmlText(npsDashboardElement.title)
        binding.npsTitle.setHexTextColor(npsDashboardElement.titleColor)
        // fixColor adds a leading '#' to each gradient color when it is missing, so "FFFFFF"
        // becomes "#FFFFFF".
        binding.root.background = gradientMapper.map(
            npsDashboardElement.gradientFirstColor.fixColor(),
            npsDashboardElement.gradientSecondColor.fixColor()
        )

        binding.npsButton.setHtmlText(npsDashboardElement.additionalDescription)
        // Stroke and text color are set only for a non-empty color. Otherwise the button keeps the
        // colors it already had, from the layout or from an earlier bind.
        if (!npsDashboardElement.additionalDescriptionColor.isNullOrEmpty()) {
            binding.npsButton.strokeColor =
                ColorStateList.valueOf(npsDashboardElement.additionalDescriptionColor.saveParseColor())
            binding.npsButton.setHexTextColor(npsDashboardElement.additionalDescriptionColor)
        }

        // The listener captures this element, so a later bind replaces it with a listener for the
        // new element.
        binding.npsButton.setOnClickListener {
            showNpsListener?.invoke(npsDashboardElement)
        }
    }
}
