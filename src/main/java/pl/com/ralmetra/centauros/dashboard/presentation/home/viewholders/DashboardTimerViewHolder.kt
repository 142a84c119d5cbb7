/*
 * Binds a timer dashboard element into a RecyclerView row. It passes the element to the timer view
 * and chooses a flat color or a gradient background. It then loads the first media item as a
 * cropped background image and wires the click and timer-end callbacks. The card's original
 * background is captured once at construction, so a recycled row that last showed a gradient can
 * restore it.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardTimerBinding

class DashboardTimerViewHolder(
    itemView: View,
    val gradientMapper: GradientMapper,
    val outlineApplier: DashboardCardOutlineApplier,
    val requestManager: RequestManager,
) : RecyclerView.ViewHolder(itemView) {

    val binding = ViewholderDashboardTimerBinding.bind(itemView)

    /**
     * Read before any bind replaces root.background, so it holds the layout's own card background.
     */
    private val cardBackground = binding.root.background

    fun bind(
        timerDashboardElement: TimerDashboardElement,
        onItemClick: (DashboardElement) -> Unit,
        onTimerEnd: () -> Unit
    ) {
        with(binding) {
            timerView.bind(timerDashboardElement)
            timerView.singleLine = false

            // Without a second color, the card background is restored and the first color fills
            // the image view. With one, the image view's background is cleared so the gradient on
            // root shows.
            if (timerDashboardElement.gradientSecondColor == null) {
                root.background = cardBackground
                backgroundImage.setBackgroundColor(timerDashboardElement.gradientFirstColor.saveParseColor())
            } else {
                backgroundImage.background = null
                root.background = gradientMapper.map(
                    timerDashboardElement.gradientFirstColor,
                    timerDashboardElement.gradientSecondColor
                )
            }

            // Only the first media entry is used. An empty list passes null to loadMedia.
            val dashboardMedia = timerDashboardElement.mediaList.firstOrNull()
            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
            backgroundImage.loadMedia(dashboardMedia)

            // Both branches set the listener and arrow, because the holder is reused and state
            // from a previous element would otherwise remain.
            if (timerDashboardElement.dashboardAction !is DashboardHomeAction.None) {
                root.setOnClickListener {
                    onItemClick(timerDashboardElement)
                }
                arrow.visibility = View.VISIBLE
            } else {
                root.setOnClickListener(null)
                arrow.visibility = View.INVISIBLE
            }

            // Reassigned on every bind, replacing the callback from the previous element.
            timerView.timerEndListener = { onTimerEnd() }
        }
    }

}
