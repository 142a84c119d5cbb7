/*
 * Binds a capsules dashboard element by passing its capsules and the click callback straight to a
 * DashboardCapsulesView, which serves as the holder's item view.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CapsulesDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.dashboard.presentation.home.views.DashboardCapsulesView

class DashboardCapsulesViewHolder(val view: DashboardCapsulesView) :
    RecyclerView.ViewHolder(view), DashboardViewHolderBinder<CapsulesDashboardElement> {

    override fun bind(capsulesDashboardElement: CapsulesDashboardElement, onItemClick: (DashboardElement) -> Unit) {
        // Any layout and click handling for individual capsules happens inside
        // DashboardCapsulesView.
        view.bind(capsulesDashboardElement.capsules, onItemClick)

    }
}
