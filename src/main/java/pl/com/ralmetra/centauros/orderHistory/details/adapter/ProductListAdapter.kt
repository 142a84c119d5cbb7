/*
 * Feeds an order's product rows into a RecyclerView. Each item's class picks its view type, that
 * type picks the holder to build, and the holder then gets the item cast back to its class. The
 * listener reaches each holder only when the holder is created.
 */
package pl.com.ralmetra.centauros.orderHistory.details.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.orderHistory.details.interfaces.OrderHistoryListener
import pl.com.ralmetra.centauros.orderHistory.details.model.Product
import pl.com.ralmetra.centauros.orderHistory.details.model.ProductAdapterType
import pl.com.ralmetra.centauros.orderHistory.details.model.ProductModels
import pl.com.ralmetra.centauros.orderHistory.details.viewHolders.ProductViewHolder
import pl.com.ralmetra.centauros.orderHistory.details.viewHolders.ProductWithButtonViewHolder

/**
 * listener is read only in onCreateViewHolder, so reassigning it reaches only holders created
 * afterwards.
 */
class ProductListAdapter(var listener: OrderHistoryListener) :
    ListAdapter<ProductModels, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type id other than the two that getItemViewType returns falls back to an empty row.
        return when (viewType) {
            ProductAdapterType.Product.id -> ProductViewHolder.create(parent, listener)
            ProductAdapterType.Button.id -> ProductWithButtonViewHolder.create(parent, listener)
            else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ProductViewHolder -> {
                // The first flag is true only at position 0. The last flag needs the last position
                // and at least four rows: with four rows position 3 gets true, and with three rows
                // no row does.
                holder.bind(
                    item as Product,
                    position == 0,
                    position == itemCount - 1 && itemCount >= 4
                )
            }
            is ProductWithButtonViewHolder -> {
                holder.bind(item as ProductModels.ProductWithButton)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is Product -> ProductAdapterType.Product.id
            is ProductModels.ProductWithButton -> ProductAdapterType.Button.id
        }
    }
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductModels>() {
    // Since identity here is full equality, an edited row counts as removed and inserted rather
    // than changed in place.
    override fun areItemsTheSame(oldItem: ProductModels, newItem: ProductModels): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ProductModels, newItem: ProductModels): Boolean = oldItem == newItem
}
