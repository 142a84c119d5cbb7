/*
 * Serializable order totals: discounts, their sum, amount to pay and product figures;
 * additionalDiscount defaults to null.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

import java.io.Serializable

data class TakeAndGoOrderSummary(
    val discounts: List<TakeAndGoDiscount>,
    val discountsValue: Double,
    val priceToPay: Double,
    val productsCount: Int,
    val productsPrice: Double,
    val additionalDiscount: TakeAndGoAdditionalDiscount? = null
) : Serializable
