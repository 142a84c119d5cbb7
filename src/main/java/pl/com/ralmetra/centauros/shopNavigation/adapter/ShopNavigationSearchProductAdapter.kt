/*
 * Shows product search results as a list and gives each row the one click callback passed at
 * construction. When a new list is submitted, DIFF_CALLBACK matches rows by product id and rebinds
 * those whose data changed.
 */
package pl.com.ralmetra.centauros.shopNavigation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationProductData

class ShopNavigationSearchProductAdapter(private val onClick: (ShopNavigationProductData) -> Unit) :
    ListAdapter<ShopNavigationProductData, ShopNavigationProductViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopNavigationProductViewHolder {
        return ShopNavigationProductViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ShopNavigationProductViewHolder, position: Int) {
        // getItem reads from the list last submitted to the adapter.
        val item = getItem(position)
        holder.bind(item, onClick)
    }
}

private val DIFF_CALLBACK =
    object : DiffUtil.ItemCallback<ShopNavigationProductData>() {
        override fun areItemsTheSame(
            oldItem: ShopNavigationProductData,
            newItem: ShopNavigationProductData
        ): Boolean {
            // Rows with the same product id count as one row across lists, so a product that moves
            // is animated as a move rather than a removal and insertion.
            return oldItem.product.id == newItem.product.id
        }

        override fun areContentsTheSame(
            oldItem: ShopNavigationProductData,
            newItem: ShopNavigationProductData
        ): Boolean {
            // This compares the whole row data, so changes to any field of a product with the
            // same id rebind its row.
            return oldItem == newItem
        }
    }
