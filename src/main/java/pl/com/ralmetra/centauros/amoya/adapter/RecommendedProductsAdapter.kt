/*
 * Shows a list of SliderProduct as RecommendedProductViewHolder cards, diffing each submitted list
 * with DIFF_CALLBACK and giving every holder it creates the same optional listener.
 */
package pl.com.ralmetra.centauros.amoya.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class RecommendedProductsAdapter(
    val listener: RecommendedAdapterListener?
) : ListAdapter<SliderProduct, RecommendedProductViewHolder>(DIFF_CALLBACK) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedProductViewHolder {
        return RecommendedProductViewHolder.create(parent, listener)
    }

    /**
     * Passes the position along so that an image click can report it.
     */
    override fun onBindViewHolder(holder: RecommendedProductViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, position) }
    }

    override fun getItemId(position: Int) = position.toLong()
    /**
     * Returning the position as the view type gives each position its own type, so RecyclerView
     * reuses a holder only for that same position.
     */
    override fun getItemViewType(position: Int) = position

    /**
     * Receives card taps: an image tap comes with the image view and the medium picture URL for a
     * transition, and a menu tap comes with the product and its position.
     */
    interface RecommendedAdapterListener {
        fun onClickProductWithTransition(
            product: SliderProduct,
            productImage: ImageView,
            imageUrl: String,
            position: Int
        )

        fun onClickProductMenu(product: SliderProduct, position: Int)
    }

}

/**
 * A product is the same row when its id matches; its content is unchanged only for the same
 * instance, as SliderProduct has no equals of its own.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SliderProduct>() {
    override fun areItemsTheSame(oldItem: SliderProduct, newItem: SliderProduct) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: SliderProduct, newItem: SliderProduct) = oldItem === newItem
}
