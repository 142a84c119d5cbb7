/*
 * Shows the overflow marker in an order's product strip: create inflates the layout, and bind
 * writes the Info entry's count with a plus sign in front, so a count of 3 appears as "+3".
 */
package pl.com.ralmetra.centauros.orderHistory.list.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ItemOrderHistoryProductMoreBinding
import pl.com.ralmetra.centauros.orderHistory.list.model.ProductAdapterModels

class ProductMoreViewHolder(val binding: ItemOrderHistoryProductMoreBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): ProductMoreViewHolder {
            return ProductMoreViewHolder(
                    binding = ItemOrderHistoryProductMoreBinding.bind(parent.inflateLayout(R.layout.item_order_history_product_more))
            )
        }
    }

    fun bind(item: ProductAdapterModels.Info) {
        with(binding) {
            // No zero check is done here; the caller decides whether an Info entry exists at all.
            moreCount.text = "+${item.count}"
        }
    }
}
