package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModel
import pl.com.ralmetra.centauros.databinding.HolderDashboardInfoBannerBinding

/**
 * One page of the dashboard's info banner pager: the banner view shows the model it is given.
 */
class BannerDashboardElementViewHolder(
    val binding: HolderDashboardInfoBannerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(dashboardBannerInfoModel: DashboardBannerInfoModel) {
        binding.dashboardBannerInfoView.bind(dashboardBannerInfoModel)
    }
}
