/*
 * View holder for the products row. bind passes the holder's product list and its outline,
 * price-mapping and basket-adding helpers to the row's view. It then wires product, add-to-basket
 * and slider callbacks to the listener.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.profile

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileProductsBinding
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter

class RossneProfileProductsViewHolder(
    val binding: ViewholderRossneProfileProductsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        holder: RossneProfileAdapter.ProductsHolder,
        listener: RossneProfileAdapter.RossneProfileAdapterListener?,
        position: Int
    ) {
        binding.view.setView(
            productsList = holder.products,
            outlineApplier = holder.outlineApplier,
            priceProductMapper = holder.priceProductMapper,
            productAddingActionManager = holder.productAddingActionManager,
            onProductClick = {
                listener?.onProductClick(it, position)
            },
            onAddToBasketClick = { product, button, progressBar ->
                listener?.onAddProductToBasketClick(product, button, progressBar)
            },
            onSliderClick = {
                holder.loyaltyCard?.let { listener?.onProductsSliderClick(it) }
            }
        )
    }

}
