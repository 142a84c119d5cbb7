/*
 * Supplies ViewPager2 pages for a list of Banner items, inflating one holder layout per page.
 * Drawing is delegated to the holder's bind, which receives the shared singleElement flag and the
 * click listener. List updates go through ListAdapter diffing with DIFF_CALLBACK.
 */
package pl.com.ralmetra.centauros.bannerFullScreen

import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.bannerFullScreen.model.Banner
import pl.com.ralmetra.centauros.databinding.HolderBannerFullScreenBinding

class BannerFullScreenAdapter(
    val listener: BannerFullScreenAdapterListener,
) : ListAdapter<Banner, BannerFullScreenViewHolder>(DIFF_CALLBACK) {

    /**
     * Not part of the diff, so changing it only affects holders bound afterwards.
     */
    var singleElement = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerFullScreenViewHolder {
        val binding = HolderBannerFullScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerFullScreenViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerFullScreenViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, singleElement, listener)
    }

    interface BannerFullScreenAdapterListener {
        fun cardButtonClick(url: String, item: Banner)
        fun skipClicked(item: Banner)
    }

    companion object {
        /**
         * Rows are compared by equality, for identity and content alike.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Banner>() {
            // Because identity is full equality, an edited banner counts as a removal plus an
            // insertion, never as an in-place change.
            override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean = oldItem == newItem
        }
    }
}
