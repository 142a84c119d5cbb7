/*
 * Shows an order's products in a nested list with the total amount in the title, collapsing long
 * lists until the model says they are expanded. Fewer than four products, or an expanded model,
 * show every product; otherwise only three rows are shown and the third carries the expand button.
 * The listener passed to the factory goes to the adapter, which is built once per holder.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryProductListBinding
import pl.com.ralmetra.centauros.orderHistory.details.adapter.ProductListAdapter
import pl.com.ralmetra.centauros.orderHistory.details.interfaces.OrderHistoryListener
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryModels
import pl.com.ralmetra.centauros.orderHistory.details.model.Product
import pl.com.ralmetra.centauros.orderHistory.details.model.ProductModels

class ProductListViewHolder(
    val binding: ViewholderOrderHistoryProductListBinding,
    val listener: OrderHistoryListener
) :
    RecyclerView.ViewHolder(binding.root) {

    private val adapter = ProductListAdapter(listener)
    var isExpanded: Boolean = false

    fun bind(item: OrderHistoryModels.ProductListModel) {
        binding.apply {
            recyclerView.adapter = adapter
            titleCount.text = "(${item.productsSummary.productsAmount})"
            val products = item.productsSummary.products
            // Three products show in full, since collapsing would hide nothing; from four on the
            // else branch applies, so products[2] always exists there.
            if (products.size < 4) {
                adapter.submitList(products)
                adapter.notifyDataSetChanged()
            } else {
                if (item.isExpanded) {
                    adapter.submitList(products)
                    adapter.notifyDataSetChanged()
                } else {
                    // Collapsed: two products, then the third one with the expand button
                    val list = products.take(2).toMutableList<ProductModels>()
                    // The list is widened to ProductModels so the wrapped row fits; with 10
                    // products and productsAmount 10 the adapter gets products 1 and 2 plus
                    // product 3 with the button, and the title shows "(10)".
                    list.add(ProductModels.ProductWithButton(products[2] as Product, item.productsSummary.productsAmount))
                    adapter.submitList(list)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: OrderHistoryListener): ProductListViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_order_history_product_list)
            val binding = ViewholderOrderHistoryProductListBinding.bind(view)

            return ProductListViewHolder(binding, listener)
        }
    }
}
