/*
 * Immutable, serializable holder of an order's discounts, totals and product count.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable

/**
 * Discount list entries may be null, and additionalDiscount may be omitted.
 */
data class TakeAndGoOrderSummary(
    val discounts: List<TakeAndGoDiscount?>,
    val discountsValue: Double,
    val priceToPay: Double,
    val productsCount: Int,
    val productsPrice: Double,
    val additionalDiscount: TakeAndGoAdditionalDiscount? = null
) : Serializable
