/*
 * Builds the list's header row: create inflates view_holder_shop_list_header under the parent and
 * wraps it in its view binding, and bind writes the item's text into the header view.
 */
package pl.com.ralmetra.centauros.delivery.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewHolderShopListHeaderBinding
import pl.com.ralmetra.centauros.delivery.model.ItemsShopList

class HeaderViewHolder(val binding: ViewHolderShopListHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): HeaderViewHolder {
            val binding = viewHolderShopListGpsBinding(parent)
            return HeaderViewHolder(binding)
        }

        private fun viewHolderShopListGpsBinding(parent: ViewGroup) =
            ViewHolderShopListHeaderBinding.bind(
                parent.inflateLayout(R.layout.view_holder_shop_list_header)
            )
    }

    fun bind(item: ItemsShopList.HeaderItemShopList) = with(binding) {
        // The text is overwritten on every bind, so a recycled holder never keeps an earlier
        // header's text.
        header.text = item.text
    }
}
