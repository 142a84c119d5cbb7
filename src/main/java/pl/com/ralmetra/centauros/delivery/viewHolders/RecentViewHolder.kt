/*
 * Builds the row for a recent item: create inflates view_holder_shop_list_recent under the parent
 * and wraps it in its view binding.
 */
package pl.com.ralmetra.centauros.delivery.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewHolderShopListRecentBinding
import pl.com.ralmetra.centauros.delivery.model.ItemsShopList

class RecentViewHolder(val binding: ViewHolderShopListRecentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Each call inflates a new view hierarchy, so it belongs where holders are created, not
         * where existing holders are rebound.
         */
        fun create(parent: ViewGroup): RecentViewHolder {
            val binding = viewHolderShopListRecentBinding(parent)
            return RecentViewHolder(binding)
        }

        private fun viewHolderShopListRecentBinding(parent: ViewGroup) =
            ViewHolderShopListRecentBinding.bind(
                parent.inflateLayout(R.layout.view_holder_shop_list_recent)
            )
    }

    fun bind(item: ItemsShopList.RecentItemShopList) = with(binding) {

    }

}
