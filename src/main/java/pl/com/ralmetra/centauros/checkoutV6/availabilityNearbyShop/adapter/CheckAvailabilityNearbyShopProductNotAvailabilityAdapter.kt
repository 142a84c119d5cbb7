/*
 * Feeds a RecyclerView with ProductAvailability rows, each drawn by the same view holder type.
 * Lists handed to submitList are compared off the main thread through DIFF_CALLBACK, so only rows
 * that differ are rebound.
 */
package pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.viewHolders.CheckAvailabilityNearbyShopProductNotAvailabilityViewHolder
import pl.com.ralmetra.centauros.checkoutV6.model.ProductAvailability

class CheckAvailabilityNearbyShopProductNotAvailabilityAdapter : ListAdapter<ProductAvailability, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CheckAvailabilityNearbyShopProductNotAvailabilityViewHolder.create(parent)
    }

    /**
     * The cast holds only while onCreateViewHolder returns this single holder type, so a second
     * holder type needs view types added there first.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as CheckAvailabilityNearbyShopProductNotAvailabilityViewHolder).bind(item as ProductAvailability)
    }

}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductAvailability>() {
    override fun areItemsTheSame(oldItem: ProductAvailability, newItem: ProductAvailability): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ProductAvailability, newItem: ProductAvailability): Boolean = oldItem == newItem
}
