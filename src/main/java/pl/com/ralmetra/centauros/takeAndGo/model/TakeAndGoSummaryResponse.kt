/*
 * Carries an order summary: line items, discounts, prices, total quantity, an optional additional
 * discount and an alcohol flag that defaults to false.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable

data class TakeAndGoSummaryResponse(
    var discounts: List<TakeAndGoDiscount>,
    var finalPrice: Double,
    var items: List<TakeAndGoListProduct>,
    val sngId: String,
    var totalDiscount: Double,
    var totalPrice: Double,
    val totalProductsQuantity: Int,
    val additionalDiscount: TakeAndGoAdditionalDiscount? = null,
    val hasAlcohol: Boolean = false
) : Serializable
