/*
 * Extends CartListViewHolder with a price field, filled after the base bind.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.view.View
import android.widget.EditText
import de.syritia.blaetterkatalog.xcore.android.R

/**
 * Adds price
 */
class CartListViewHolderPrice(itemView: View, adapter: CartListAdapter) : CartListViewHolder(itemView, adapter) {
    private val price: EditText

    init {
        // The item view must contain a cart_item_price view, or the null assertion throws when the
        // holder is built.
        price = itemView.findViewById<EditText>(R.id.cart_item_price)!!
    }

    override fun bind(cartItem: CartItem, isShowBin: Boolean, isAnimateBin: Boolean) {
        super.bind(cartItem, isShowBin, isAnimateBin)
        price.setText(cartItem.price)
    }
}
