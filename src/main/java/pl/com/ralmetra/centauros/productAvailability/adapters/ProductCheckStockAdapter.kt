/*
 * Lists the current basket items, pairing each one with the entry of the same id from an older
 * list so the holder can show both states side by side.
 */
package pl.com.ralmetra.centauros.productAvailability.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.productAvailability.viewholder.ProductCheckStockViewHolder

class ProductCheckStockAdapter(val basketItems: List<BasketItemDetails>, val oldBasketItems: List<BasketItemDetails>) :
    RecyclerView.Adapter<ProductCheckStockViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductCheckStockViewHolder.create(parent)

    override fun getItemCount(): Int {
        return basketItems.size
    }

    override fun onBindViewHolder(holder: ProductCheckStockViewHolder, position: Int) {
        val newBasketItem = basketItems[position]
        // Linear search per bind; a new item with no counterpart gets null, and with duplicate ids
        // the first match wins.
        val oldBasketItem = oldBasketItems.find {
            newBasketItem.id == it.id
        }
        holder.bind(newBasketItem, oldBasketItem)
    }
}
