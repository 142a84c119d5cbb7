/*
 * Serializable cart snapshot of CartItem lines and totals, where total discount and shop numbers
 * may be null.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

data class CartSummaryDetails(
        val cartItems: List<CartItem>,
        val discountData: DiscountData?,
        val orderId: String,
        val totalPrice: Double,
        val totalProductPrice: Double,
        val totalDiscount: Double?,
        val shopNumbers: List<Int>?
) : Serializable
