/*
 * Shows ProductModel entries and ProductAdapterModels.Info entries, drawing the first with
 * ProductViewHolder and the second with ProductMoreViewHolder. As in OrderHistoryAdapter,
 * getItemViewType picks a ProductAdapterType id, onCreateViewHolder builds the holder for that id,
 * and onBindViewHolder casts the item to the type that id stands for.
 */
package pl.com.ralmetra.centauros.orderHistory.list.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.orderHistory.list.model.ProductAdapterModels
import pl.com.ralmetra.centauros.orderHistory.list.model.ProductAdapterType
import pl.com.ralmetra.centauros.orderHistory.list.model.ProductModel
import pl.com.ralmetra.centauros.orderHistory.list.viewHolders.ProductMoreViewHolder
import pl.com.ralmetra.centauros.orderHistory.list.viewHolders.ProductViewHolder

class ProductListAdapter : ListAdapter<ProductAdapterModels, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Ids other than PRODUCT and MORE fall back to an EmptyViewHolder, which onBindViewHolder
        // then leaves unbound.
        return when(viewType) {
            ProductAdapterType.PRODUCT.id -> ProductViewHolder.create(parent)
            ProductAdapterType.MORE.id -> ProductMoreViewHolder.create(parent)
            else -> EmptyViewHolder(
                parent.inflateLayout(R.layout.holder_empty_view)
            )
        }
    }

    /**
     * These casts hold only while getItemViewType and onCreateViewHolder keep the same pairing. A
     * mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when(holder) {
            is ProductViewHolder -> holder.bind(item as ProductModel)
            is ProductMoreViewHolder -> holder.bind(item as ProductAdapterModels.Info)
        }
    }

    /**
     * The when has no else branch, so a new ProductAdapterModels subtype must be given an id here
     * before it compiles.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ProductModel -> ProductAdapterType.PRODUCT.id
        is ProductAdapterModels.Info -> ProductAdapterType.MORE.id
    }
}

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductAdapterModels>() {
    // Every entry falls back to equals(). ProductModel has no equals of its own, so each instance
    // counts as an item of its own and a newly loaded list is redrawn in full.
    override fun areItemsTheSame(oldItem: ProductAdapterModels, newItem: ProductAdapterModels) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: ProductAdapterModels, newItem: ProductAdapterModels) =
        oldItem == newItem
}
