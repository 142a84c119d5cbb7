/*
 * Holds cart totals, discounts, items and a message as one serializable value; the var fields can
 * be changed after construction, while hasAlcohol and additionalDiscount default when omitted.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

import java.io.Serializable

import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoCartItem

/**
 * As a data class, equality and copy() cover every constructor field, including the mutable ones.
 */
data class TakeAndGoSummaryResponse(
    var discounts : List<TakeAndGoDiscount>,
    var displayDiscounts : List<TakeAndGoDiscount>,
    var items : List<RalmetraGoCartItem>,
    val sngId : String,
    var totalDiscount: Double,
    var totalPrice: Double,
    val totalProductsQuantity: Int,
    val hasAlcohol : Boolean = false,
    val additionalDiscount : TakeAndGoAdditionalDiscount? = null,
    val toastMessage : String,
    var finalPrice: Double
) : Serializable
