/*
 * Holds one cart summary with its totals, quantity, discounts and items. hasAlcohol is false when
 * not given, and the class is Serializable.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

import java.io.Serializable
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoCartItem

data class CartItemsSummaryResponse(
	val sngId: String,
	val totalPrice: Double,
	val totalDiscount: Double,
	val totalProductsPrice: Double,
	val totalProductsQuantity: Int,
	val discounts: List<TakeAndGoDiscount>,
	val items: List<RalmetraGoCartItem>,
	val hasAlcohol: Boolean = false
) : Serializable
