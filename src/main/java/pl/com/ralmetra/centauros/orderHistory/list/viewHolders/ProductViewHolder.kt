/*
 * Shows one product thumbnail in an order's product strip: create inflates the layout, and bind
 * passes the product's picture URL through ImageUtils.fixUrl and hands it to Picasso, which loads
 * it into productImage.
 */
package pl.com.ralmetra.centauros.orderHistory.list.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ItemOrderHistoryProductBinding
import pl.com.ralmetra.centauros.orderHistory.list.model.ProductModel

class ProductViewHolder(val binding: ItemOrderHistoryProductBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): ProductViewHolder {
            return ProductViewHolder(
                    binding = ItemOrderHistoryProductBinding.bind(parent.inflateLayout(R.layout.item_order_history_product))
            )
        }
    }

    fun bind(item: ProductModel) {
        with(binding) {
            // The same empty-product drawable is the placeholder while loading and the fallback on
            // failure, so a recycled holder replaces the previous product's picture right away.
            Picasso.get()
                    .load(ImageUtils.fixUrl(item.pictureUrl))
                    .placeholder(R.drawable.camera_empty_product)
                    .error(R.drawable.camera_empty_product)
                    .into(productImage);
        }
    }
}
