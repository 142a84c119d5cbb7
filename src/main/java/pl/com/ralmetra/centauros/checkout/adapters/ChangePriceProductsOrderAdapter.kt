/*
 * Shows each cart item in a ChangeProductsOrderViewHolder, one row per item in list order. It does
 * no diffing; basketItems is read by index on each count and bind.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.checkout.viewHolders.ChangeProductsOrderViewHolder

class ChangePriceProductsOrderAdapter(val basketItems: List<CartItem>) :
    RecyclerView.Adapter<ChangeProductsOrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeProductsOrderViewHolder {
        return ChangeProductsOrderViewHolder.create(parent)
    }

    override fun getItemCount() = basketItems.size

    override fun onBindViewHolder(holder: ChangeProductsOrderViewHolder, position: Int) {
        holder.bind(basketItems[position])
    }
}
