/*
 * Shows a list of DashboardBannerInfoModel banners in a RecyclerView, each in a
 * BannerDashboardElementViewHolder built from the info-banner binding. When a new list is
 * submitted, DiffUtil pairs old and new items by id and compares paired items with equals, so only
 * changed banners are rebound. Each bound row receives its model through holder.bind.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModel
import pl.com.ralmetra.centauros.databinding.HolderDashboardInfoBannerBinding

class BannerDashboardElementAdapter : ListAdapter<DashboardBannerInfoModel, BannerDashboardElementViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        /**
         * Unlike the other adapters' callbacks, this one is public: an item whose id is kept but
         * whose other fields change is rebound in place rather than removed and inserted.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<DashboardBannerInfoModel> =
            object : DiffUtil.ItemCallback<DashboardBannerInfoModel>() {
                override fun areItemsTheSame(oldItem: DashboardBannerInfoModel, newItem: DashboardBannerInfoModel): Boolean =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: DashboardBannerInfoModel, newItem: DashboardBannerInfoModel): Boolean =
                    oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerDashboardElementViewHolder {
        val binding = HolderDashboardInfoBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .apply {
                    // Both the root and the inner banner view replace their inflated sizes with
                    // match-parent width and height, so each banner fills its parent.
                    root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    dashboardBannerInfoView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
        return BannerDashboardElementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerDashboardElementViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
