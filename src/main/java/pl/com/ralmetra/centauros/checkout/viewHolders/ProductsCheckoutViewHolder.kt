/*
 * Shows a collapsible section that holds a nested list of checkout products. bind feeds the
 * products into a per-holder ProductsAdapter, titles the section with the total unit count, and
 * sets the arrow and list visibility from isVisibility. A click does not toggle anything locally.
 * It only passes the inverted flag to CheckoutListener, so the section changes only when bind runs
 * again with an updated item.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.adapters.ProductsAdapter
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.databinding.ViewholderProductsCheckoutBinding

class ProductsCheckoutViewHolder(val binding: ViewholderProductsCheckoutBinding,
                                 val listener: CheckoutListener) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener): ProductsCheckoutViewHolder {
            return ProductsCheckoutViewHolder(
                ViewholderProductsCheckoutBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_products_checkout)
                ),
                listener
            )
        }
    }

    /**
     * One adapter per holder, reused across every bind of this holder.
     */
    private val adapter = ProductsAdapter()

    fun bind(item: CheckoutItems.Products) {
        binding.recyclerView.adapter = adapter
        // Calling notifyDataSetChanged after submitList forces a full redraw even when the same
        // list instance is submitted again.
        adapter.submitList(item.products)
        adapter.notifyDataSetChanged()
        // This sums quantities rather than counting rows. Example: two products with quantities 3
        // and 1 give "Lista produktów (4)".
        var productCount = 0
        item.products.forEach { product ->
            productCount += product.quantity
        }
        binding.title.text = "Lista produktów ($productCount)"

        // Rotation 0 marks the expanded state and 180 the collapsed one.
        if (item.isVisibility) {
            binding.arrow.rotation = 0f
            binding.recyclerView.show()
        } else {
            binding.arrow.rotation = 180f
            binding.recyclerView.hide()
        }

        // The listener is replaced on each bind, so the click always inverts the flag of the item
        // most recently bound.
        binding.container.setOnClickListener {
            listener.onClickChangeExpandProducts(!item.isVisibility)
        }

    }
}
