/*
 * Fills a static promotional card from a WowDashboardElement. bind copies the title, subtitle and
 * description text, optional colours, line limits and text sizes into the inflated layout, and it
 * attaches a TimerActionAdapter for redirect links. Unlike the timer card, it runs no ticker, so
 * one bind call sets the view completely. singleLine and onCatalogClick must be set before that
 * call, since bind reads them only once.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WowDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.TimerActionAdapter
import pl.com.ralmetra.centauros.databinding.ViewDashboardWowBinding

class DashboardWowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var binding: ViewDashboardWowBinding

    /**
     * Read in bind: true caps all three texts at one line, false at ten.
     */
    var singleLine = true

    var wowDashboardElement: WowDashboardElement? = null

    var onCatalogClick: ((bannerName: String, catalog: String) -> Unit)? = null

    init {
        binding = ViewDashboardWowBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun bind(timerModel: WowDashboardElement, ignoreTextColor: Boolean = false) {
        this.wowDashboardElement = timerModel
        // When true, the colours from the layout stay in place; the flag is also passed to the
        // adapter, so link rows follow the same choice.
        if (!ignoreTextColor) {
            binding.title.setTextColor(timerModel.titleColor.saveParseColor())
            binding.subtitle.setTextColor(timerModel.subtitleColor.saveParseColor())
            binding.description.setTextColor(timerModel.additionalTextColor.saveParseColor())
        }
        binding.title.text = timerModel.title
        binding.subtitle.text = timerModel.subtitle
        binding.description.text = timerModel.additionalDescription

        if (singleLine) {
            binding.title.maxLines = 1
            binding.subtitle.maxLines = 1
            binding.description.maxLines = 1
        } else {
            binding.title.maxLines = 10
            binding.subtitle.maxLines = 10
            binding.description.maxLines = 10
        }
        // getDimension turns the dimension resource referenced by titleSize.textSize into pixels
        // for the current display density, so the size is set in PX units to avoid scaling it a
        // second time.
        binding.title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(timerModel.titleSize.textSize)
        )
        binding.subtitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(timerModel.subtitleSize.textSize)
        )
        binding.description.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(timerModel.additionalTextSize.textSize)
        )
        // The adapter and its click callback are attached only when there are redirects to show.
        if (timerModel.counterRedirects.isNotEmpty()) {
            val action = TimerActionAdapter(ignoreTextColor)
            action.onLinkClick = onCatalogClick
            binding.extraList.adapter = action
            action.submitList(timerModel.counterRedirects)
        }
    }
}
