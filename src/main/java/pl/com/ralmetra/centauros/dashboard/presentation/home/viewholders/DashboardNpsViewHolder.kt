/*
 * Binds an NPS dashboard element into its custom view and makes that view visible. It also routes
 * the view's showNpsListener to the adapter's click callback, passing the same element.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NpsDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.HolderDashboardNpsBinding

class DashboardNpsViewHolder(val binding: HolderDashboardNpsBinding) : RecyclerView.ViewHolder(binding.root), DashboardViewHolderBinder<NpsDashboardElement> {


    override fun bind(npsDashboardElement: NpsDashboardElement, onItemClick: (DashboardElement) -> Unit) {
        binding.dashboardNpsView.bind(npsDashboardElement)
        binding.dashboardNpsView.show()
        // The listener is replaced on every bind, so a recycled holder reports only the element it
        // was bound to last.
        binding.dashboardNpsView.showNpsListener = {
            onItemClick.invoke(npsDashboardElement)
        }
    }
}
