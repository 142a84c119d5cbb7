/*
 * Binds a compact dashboard tile with a gradient background, a text and an optional image and
 * continue icon, and makes the whole tile clickable. The text colour from the element's background
 * also tints the continue icon. When there is no media, the text gets an extra line.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.content.res.ColorStateList
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShortImageWithTextDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.HolderDashboardShortImageWithTexBinding

/**
 * View holder for ShortImageWithTextDashboardElement, used through the DashboardViewHolderBinder
 * interface.
 */
class DashboardShortImageWithTexViewHolder(
    val binding: HolderDashboardShortImageWithTexBinding,
    val gradientMapper: GradientMapper
) :
    RecyclerView.ViewHolder(binding.root),
    DashboardViewHolderBinder<ShortImageWithTextDashboardElement> {
    override fun bind(element: ShortImageWithTextDashboardElement, onItemClick: (DashboardElement) -> Unit) {
        // The background drawable is built from the element's two gradient colours.
        binding.root.background = gradientMapper.map(
            element.background.gradientFirstColor,
            element.background.gradientSecondColor
        )
        // The text colour is resolved with the root's context.
        binding.text.setTextColor(element.background.getTextColor(binding.root.context))
        binding.text.text = element.text
        // With media the text is limited to two lines next to the image; without media the image
        // is hidden and the text may use three lines.
        if (element.media != null) {
            binding.image.show()
            binding.text.maxLines = 2
            binding.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        } else {
            binding.image.hide()
            binding.text.maxLines = 3
            binding.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
        // The continue icon appears only when showCta is set, and it is tinted with the element's
        // text colour.
        if (element.showCta) {
            binding.continueImage.show()
            binding.continueImage.imageTintList =
                ColorStateList.valueOf(element.background.getTextColor(binding.root.context))
        } else {
            binding.continueImage.hide()
        }
        // loadMedia runs after the visibility has been chosen, and it receives the media even when
        // it is null.
        binding.image.loadMedia(element.media)
        // A tap anywhere on the tile passes this element to the click callback.
        binding.root.setOnClickListener { onItemClick(element) }
    }
}
