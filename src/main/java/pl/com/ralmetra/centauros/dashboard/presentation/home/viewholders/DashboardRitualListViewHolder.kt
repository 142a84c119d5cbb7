/*
 * Binds a dashboard card that shows a title, an optional subtitle, a horizontal list of rituals
 * and an optional details button. The ritual adapter is created lazily, and each bind resizes its
 * items from the current screen width. The card background and text colours come from the
 * element's background through GradientMapper.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.windowManager

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RitualListDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.HolderDashboardRitualListBinding

/**
 * View holder for RitualListDashboardElement; the RecyclerView that owns it calls bind each time
 * the holder is reused for a new element.
 */
class DashboardRitualListViewHolder(
    val binding: HolderDashboardRitualListBinding,
    val gradientMapper: GradientMapper
) :
    RecyclerView.ViewHolder(binding.root),
    DashboardViewHolderBinder<RitualListDashboardElement> {

    // Created on first use and attached to the ritual list at that moment
    val adapter by lazy { DashboardRitualListAdapter().also { binding.brandList.adapter = it } }
    /**
     * Each branch sets the visibility explicitly, so a recycled holder never keeps the subtitle
     * state from its previous element.
     */
    override fun bind(element: RitualListDashboardElement, onItemClick: (DashboardElement) -> Unit) {
        binding.titleText.text = element.title
        if (!element.subtitle.isNullOrEmpty()) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = element.subtitle
        } else {
            binding.subtitleText.visibility = View.GONE
        }
        // Each ritual item is the screen width divided by 1.4, so on a 1080 px wide screen it is
        // 771.43 px, and part of the next item stays visible.
        val itemWidth = getScreenWidth() / 1.4
        adapter.elementWidth = itemWidth
        // The same width, truncated to 771 px in that example, goes to tempLayput so that it
        // matches the list items.
        binding.tempLayput.root.layoutParams.width = itemWidth.toInt()
        // The width is set before the list is submitted, so newly bound items get the current
        // value.
        adapter.submitList(element.rituals)
        adapter.setOnItemClickListener = onItemClick
        // The button is shown only when the element has an action other than None and a non-empty
        // button text; otherwise it is hidden.
        if (element.action != DashboardHomeAction.None && !element.buttonText.isNullOrEmpty()) {
            binding.detailsButton.show()
        } else {
            binding.detailsButton.hide()
        }
        binding.detailsButton.text = element.buttonText
        binding.detailsButton.setOnClickListener { onItemClick(element) }
        // Colours the card root, with exceptions_app_background as the default colour, and
        // recolours the title and the button to match.
        element.background.setBackgroundAndTextsColors(
            gradientMapper, binding.root, R.color.exceptions_app_background, false,
            binding.titleText,
            binding.detailsButton
        )
    }

    /**
     * Reads the default display's metrics through the view's context and returns its width in
     * pixels.
     */
    private fun getScreenWidth() =
        DisplayMetrics().also {
            binding.root.context.windowManager.defaultDisplay.getMetrics(it)
        }.widthPixels
}
