/*
 * Lists favourite products with ListAdapter, diffing submitted lists by product id and then
 * equality. Each holder gets the listener for item and menu taps.
 */
package pl.com.ralmetra.centauros.favorite.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class FavoriteProductsAdapter(
    val listener: FavouriteAdapterListener?
) : ListAdapter<SliderProduct, FavouriteProductViewHolder>(DIFF_CALLBACK) {

    interface FavouriteAdapterListener {
        fun onClickProductWithTransition(product: SliderProduct, productImage: ImageView, imageUrl: String, position: Int)
        fun onClickProductMenu(product: SliderProduct, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteProductViewHolder {
        return FavouriteProductViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: FavouriteProductViewHolder, position: Int) {
        getItem(position)?.apply {
            holder.bind(this, position)
        }
    }

    /**
     * Ids follow positions, not product ids, so an item that moves to a new position gets a new
     * id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position; for
     * example, position 5 always gets a holder created for type 5.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

private val DIFF_CALLBACK: DiffUtil.ItemCallback<SliderProduct> =
    object : DiffUtil.ItemCallback<SliderProduct>() {
        override fun areItemsTheSame(oldItem: SliderProduct, newItem: SliderProduct): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SliderProduct, newItem: SliderProduct): Boolean = oldItem == newItem
    }
