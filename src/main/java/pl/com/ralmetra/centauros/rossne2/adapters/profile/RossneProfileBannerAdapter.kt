/*
 * Shows banners in a carousel that scrolls far in one direction. It keeps its own copy of the
 * banners, reports a huge item count and maps each position back to a banner by modulo. submitList
 * replaces the copy only when the URLs differ.
 */
package pl.com.ralmetra.centauros.rossne2.adapters.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileBannerBinding
import pl.com.ralmetra.centauros.rossne2.model.RossneBanner
import pl.com.ralmetra.centauros.rossne2.viewHolders.profile.RossneBannerItemViewHolder

class RossneProfileBannerAdapter(val listener: RossneProfileBannerListener?) : RecyclerView.Adapter<RossneBannerItemViewHolder>() {
    private val bannerList = mutableListOf<RossneBanner>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RossneBannerItemViewHolder {
        val binding = ViewholderRossneProfileBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RossneBannerItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RossneBannerItemViewHolder, position: Int) {
        // The guard avoids a modulo by zero while no banners are loaded. For example, with 3
        // banners, position 7 shows banner 1.
        if (bannerList.size > 0) {
            holder.bind(bannerList[position % bannerList.size], listener)
        }
    }

    // Effectively endless list; positions wrap around the banners in onBindViewHolder
    override fun getItemCount() = Int.MAX_VALUE

    fun submitList(items: List<RossneBanner>) {
        // The update is skipped when both lists have the same size and every URL matches pairwise.
        // A banner that changes only in other fields with the same URL is not redrawn.
        if (bannerList.size == items.size && bannerList.mapIndexed { index, banner -> banner.url != items[index].url }.all { !it }) return

        bannerList.clear()
        bannerList.addAll(items)

        // A full refresh is needed because the reported count never changes, so there is no
        // per-item change to signal.
        notifyDataSetChanged()
    }

    interface RossneProfileBannerListener {
        fun onClick(url: String)
    }
}
