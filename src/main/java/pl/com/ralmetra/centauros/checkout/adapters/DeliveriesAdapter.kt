/*
 * Renders DeliveryItem entries for checkout, one DeliveryCheckoutViewHolder per row, with the
 * listener handed to each holder when it is created so row actions reach the CheckoutListener.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.checkout.deliveries.viewHolders.DeliveryCheckoutViewHolder
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem

class DeliveriesAdapter(
    val listener: CheckoutListener
) : ListAdapter<DeliveryItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DeliveryCheckoutViewHolder.create(parent, listener)

    /**
     * getItem reads from the list last given to submitList, and the cast matches the single holder
     * type created above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as DeliveryCheckoutViewHolder).bind(item)
    }

}

/**
 * Private at top level, so each adapter file can define its own DIFF_CALLBACK without a name
 * clash.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DeliveryItem>() {
    override fun areItemsTheSame(oldItem: DeliveryItem, newItem: DeliveryItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: DeliveryItem, newItem: DeliveryItem) = oldItem == newItem
}
