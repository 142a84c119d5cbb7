/*
 * View holder for a single banner card in a RecyclerView list. bind fills the image and the three
 * text fields from a RossneBanner and sends taps on the whole card to the listener.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.profile

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileBannerBinding
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileBannerAdapter
import pl.com.ralmetra.centauros.rossne2.model.RossneBanner

class RossneBannerItemViewHolder(
    val binding: ViewholderRossneProfileBannerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(banner: RossneBanner, listener: RossneProfileBannerAdapter.RossneProfileBannerListener?) {
        // The drawable is loaded through the root view's context, so it is resolved with that
        // context's theme.
        binding.graphic.setImageDrawable(ContextCompat.getDrawable(binding.root.context, banner.backgroundResId))
        binding.category.setText(banner.categoryName)
        binding.title.setText(banner.title)
        binding.description.setText(banner.description)

        // Each bind replaces the previous click listener, so a recycled holder reports the url of
        // the banner it was bound to last; a null listener makes the tap do nothing.
        binding.root.setOnClickListener {
            listener?.onClick(banner.url)
        }
    }

}
