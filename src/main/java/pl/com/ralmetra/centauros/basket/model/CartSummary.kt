/*
 * Serializable cart summary holding item details, order id, discount data and totals.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5

class CartSummary(
        var cartItems: List<BasketItemDetails>,
        val orderId: String,
        val discountData: DiscountDataOld?,
        val totalPrice: Double,
        val totalDiscounts: Double,
        val totalProductQuantity: Int
) : Serializable {
    companion object {
        /**
         * Binds the generic server response envelope to CartSummary.
         */
        class ServerResponse : BaseServerResponseV5<CartSummary>()
    }
}
