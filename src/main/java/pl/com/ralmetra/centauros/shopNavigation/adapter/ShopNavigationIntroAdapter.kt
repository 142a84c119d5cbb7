/*
 * Supplies a RecyclerView with image-only intro items and creates a view holder for each row. When
 * a new list is submitted, row changes are worked out by the file-private DIFF_CALLBACK.
 */
package pl.com.ralmetra.centauros.shopNavigation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ShopNavigationIntroAdapter :
    ListAdapter<ShopNavigationIntroAdapter.ShopNavigationIntroItem,
            ShopNavigationIntroViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopNavigationIntroViewHolder {
        return ShopNavigationIntroViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ShopNavigationIntroViewHolder, position: Int) {
        val item = currentList[position]!!
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * A plain class, not a data class, so == between two items compares identity.
     */
    class ShopNavigationIntroItem(val imageResId: Int)
}

private val DIFF_CALLBACK =
    object : DiffUtil.ItemCallback<ShopNavigationIntroAdapter.ShopNavigationIntroItem>() {
        override fun areItemsTheSame(
            oldItem: ShopNavigationIntroAdapter.ShopNavigationIntroItem,
            newItem: ShopNavigationIntroAdapter.ShopNavigationIntroItem
        ): Boolean {
            // Because items use identity equality, two separate items with the same imageResId
            // count as different rows and are replaced rather than rebound.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ShopNavigationIntroAdapter.ShopNavigationIntroItem,
            newItem: ShopNavigationIntroAdapter.ShopNavigationIntroItem
        ): Boolean {
            return oldItem.imageResId == newItem.imageResId
        }
    }
