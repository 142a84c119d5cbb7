/*
 * Renders CartItem entries at checkout, one ProductCheckoutViewHolder per row, with no listener
 * attached by this adapter.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.checkout.viewHolders.ProductCheckoutViewHolder

class ProductsAdapter : ListAdapter<CartItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductCheckoutViewHolder.create(parent)

    /**
     * The cast holds since onCreateViewHolder creates only ProductCheckoutViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ProductCheckoutViewHolder).bind(item)
    }

}

/**
 * A CartItem that differs in any field from its old version counts as a different item, so its row
 * is removed and reinserted.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CartItem>() {
    override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem) = oldItem == newItem
}
