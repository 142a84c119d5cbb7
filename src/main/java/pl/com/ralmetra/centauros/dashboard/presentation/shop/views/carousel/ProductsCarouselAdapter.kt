/*
 * Feeds image URL strings to the carousel. Each row is a ProductsCarouselViewHolder that shares
 * the adapter's Glide RequestManager and listener, and ListAdapter diffs submitted lists with
 * DIFF_CALLBACK.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.shop.views.carousel

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.bumptech.glide.RequestManager

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.dashboard.presentation.shop.viewholders.ProductsCarouselViewHolder

class ProductsCarouselAdapter(
    private val glide: RequestManager,
    private val listener: CarouselListener?
) : ListAdapter<String, ProductsCarouselViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductsCarouselViewHolder(
            glide,
            listener,
            parent.inflateLayout(R.layout.item_product_favorite_carousel)
        )

    /**
     * Binds the URL at this position of the current list.
     */
    override fun onBindViewHolder(holder: ProductsCarouselViewHolder, position: Int) =
        holder.bind(getItem(position))

    companion object {
        /**
         * Rows are compared by equality, for identity and content alike.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            // The URL is its own key, so swapping [a, b] for [b, c] keeps b's row, removes a and
            // inserts c; equal URLs count as the same item.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        }
    }
}
