/*
 * Diff rules for retail banner tabs: every old and new tab count as the same item, so a changed
 * tab shows as a content update at its position, decided by equals.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RetailBannerDashboardElement

internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RetailBannerDashboardElement.Tab>() {
    override fun areItemsTheSame(
        oldItem: RetailBannerDashboardElement.Tab,
        newItem: RetailBannerDashboardElement.Tab
    ): Boolean {
        return true
    }

    override fun areContentsTheSame(
        oldItem: RetailBannerDashboardElement.Tab,
        newItem: RetailBannerDashboardElement.Tab
    ): Boolean {
        return oldItem == newItem
    }
}
