/*
 * View holder for the banners row of the profile list. bind hands the holder's bannerList to the
 * row's view and forwards whatever value that view passes back to the listener's openUrl. When the
 * listener is null, the value is dropped.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.profile

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileBannersBinding
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter

class RossneProfileBannersViewHolder(
    val binding: ViewholderRossneProfileBannersBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        holder: RossneProfileAdapter.BannersHolder,
        listener: RossneProfileAdapter.RossneProfileAdapterListener?
    ) {
        binding.view.setView(holder.bannerList) {
            listener?.openUrl(it)
        }
    }

}
