/*
 * Shows each current cart item together with its earlier version, paired by id. Rows follow
 * basketItems. On each bind, oldBasketItems is scanned for the first item with the same id, and
 * null is passed when the item has no earlier version.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.checkout.viewHolders.ChangeProductsOrderViewHolder

class ChangeProductsOrderAdapter(val basketItems: List<CartItem>, val oldBasketItems: List<CartItem> ) :
    RecyclerView.Adapter<ChangeProductsOrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeProductsOrderViewHolder {
        return ChangeProductsOrderViewHolder.create(parent)
    }

    override fun getItemCount() = basketItems.size

    override fun onBindViewHolder(holder: ChangeProductsOrderViewHolder, position: Int) {

        basketItems[position].let { item ->
            holder.bind(item, oldBasketItems.firstOrNull { it.id == item.id })
        }
    }
}
