/*
 * Binds a dashboard card that encourages the user about running-out items, showing a title,
 * subtitle and label, plus a navigation arrow on request. The whole card forwards taps to the
 * supplied listener. The card outline is applied once, when the holder is created.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutEncouragementElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.databinding.DashboardRunningOutEncouragementBinding

class DashboardRunningOutEncouragementViewHolder(
    private val requestManager: RequestManager,
    outlineApplier: DashboardCardOutlineApplier,
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Bound lazily on first access to the child with id container; the !! throws if the inflated
     * view has no such child.
     */
    val binding by lazy { DashboardRunningOutEncouragementBinding.bind(view.findViewById<View>(R.id.container)!!) }

    /**
     * Applies the outline from DashboardCardOutlineApplier, then turns off clipping so the
     * children are not cut to that outline.
     */
    init {
        outlineApplier.setOutline(view)
        view.clipToOutline = false
    }

    fun bind(
        item: RunningOutEncouragementElement,
        clickListener: (DashboardElement) -> Unit,
        enableArrowNavigation: Boolean
    ) {
        binding.apply {
            listItemTitle.text = item.title
            // A null subtitle becomes an empty string, so text left over from a recycled element
            // is cleared.
            listItemSubtitle.text = item.subtitle ?: ""
            listItemLabel.text = item.cardDescription

            listCard.setOnClickListener { clickListener(item) }
            // The caller decides whether the arrow appears; when it is hidden it takes no layout
            // space.
            when (enableArrowNavigation) {
                true -> listItemArrow.visibility = View.VISIBLE
                false -> listItemArrow.visibility = View.GONE
            }
        }
    }

    /**
     * Clears any previous Glide request on the view before starting a new one, so a recycled
     * ImageView does not show an earlier image. The image is scaled with fitCenter.
     */
    private fun loadImage(src: String, view: ImageView) {
        requestManager.clear(view)
        requestManager
            .load(src)
            .fallback(android.R.color.transparent)
            .fitCenter()
            .into(view)
    }
}
