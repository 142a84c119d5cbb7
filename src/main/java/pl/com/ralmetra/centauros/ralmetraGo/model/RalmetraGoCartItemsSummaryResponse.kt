/*
 * Cart summary with item and discount lists plus totals. Both lists default to empty but may still
 * be null.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

import java.io.Serializable

data class RalmetraGoCartItemsSummaryResponse(
        val discounts: List<Discount>? = emptyList(),
        val items: List<RalmetraGoCartItem>? = emptyList(),
        val totalDiscount: Double,
        val totalPrice: Double,
        val totalProductsPrice: Double,
        val totalProductsQuantity: Int
) : Serializable
