/*
 * Shows ProductAvailability entries in ProductNotAvailabilityViewHolder rows; the adapter takes no
 * listener, and the model type comes from the checkoutV6 package while the holder lives in
 * checkout.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.checkout.viewHolders.ProductNotAvailabilityViewHolder
import pl.com.ralmetra.centauros.checkoutV6.model.ProductAvailability

class ProductNotAvailabilityAdapter : ListAdapter<ProductAvailability, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductNotAvailabilityViewHolder.create(parent)

    /**
     * getItem returns the row from the list last handed to submitList, which the holder then
     * renders.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ProductNotAvailabilityViewHolder).bind(item)
    }

}

/**
 * Both checks use equals, so resubmitting an unchanged list yields no updates.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductAvailability>() {
    override fun areItemsTheSame(oldItem: ProductAvailability, newItem: ProductAvailability) = oldItem == newItem

    override fun areContentsTheSame(oldItem: ProductAvailability, newItem: ProductAvailability) = oldItem == newItem
}
