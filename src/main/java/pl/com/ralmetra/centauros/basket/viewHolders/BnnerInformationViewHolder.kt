/*
 * Lets the basket list reuse the dashboard info banner layout. bind only forwards the model to the
 * embedded dashboardBannerInfoView.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModel
import pl.com.ralmetra.centauros.databinding.HolderDashboardInfoBannerBinding

class BnnerInformationViewHolder(
    val binding: HolderDashboardInfoBannerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bannerDashboardElement: DashboardBannerInfoModel?) {
        // A null model changes nothing, so a recycled holder keeps the banner it showed before.
        bannerDashboardElement?.let { info ->
            binding.apply {
                this.dashboardBannerInfoView.bind(info)
            }
        }
    }

    companion object {
        /**
         * Inflates holder_dashboard_info_banner and wraps it in its binding.
         */
        fun create(parent: ViewGroup): BnnerInformationViewHolder {
            return BnnerInformationViewHolder(
                HolderDashboardInfoBannerBinding.bind(
                    parent.inflateLayout(R.layout.holder_dashboard_info_banner)
                )
            )
        }
    }
}
