/*
 * Shows a dashboard timer element as a card in the catalog list. The inner timer view gets the
 * element, and the card background becomes a plain color or a two-color gradient. The click and
 * timer-end callbacks are also rewired on each bind. Because holders are recycled, each bind
 * resets all three, so nothing carries over from the previous element.
 */
package pl.com.ralmetra.centauros.catalogV6.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.databinding.ViewholderCatalogTimerBinding

class CatalogTimerViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val binding = ViewholderCatalogTimerBinding.bind(itemView)

    /**
     * Captured once at construction, so a card that last showed a gradient gets its original
     * background back before a plain color is set.
     */
    private val defaultCardBackground = binding.root.background

    fun bind(
        timerDashboardElement: TimerDashboardElement,
        onItemClick: (DashboardElement) -> Unit,
        onTimerEnd: () -> Unit
    ) {
        binding.timerView.bind(timerDashboardElement)
        if (timerDashboardElement.gradientSecondColor == null) {
            binding.root.background = defaultCardBackground
            binding.root.setCardBackgroundColor(
                timerDashboardElement.gradientFirstColor.saveParseColor()
            )
        } else {
            GradientMapper().run {
                binding.root.background = map(
                    timerDashboardElement.gradientFirstColor,
                    timerDashboardElement.gradientSecondColor
                )
            }
        }

        if (timerDashboardElement.dashboardAction !is DashboardHomeAction.None) {
            binding.root.setOnClickListener { onItemClick(timerDashboardElement) }
        } else {
            // Cleared so that a recycled card whose previous element had an action does not stay
            // clickable.
            binding.root.setOnClickListener(null)
        }

        binding.timerView.timerEndListener = {
            onTimerEnd()
        }

    }
}
