/*
 * Immutable value grouping discount data, product items, price totals with and without discounts,
 * total quantity and a message.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

data class RalmetraGoSummaryResponse(
    val discountData: DiscountData,
    val items: List<RalmetraGoProduct>,
    val totalDiscounts: Double,
    val totalPrice: Double,
    val totalPriceWithoutDiscounts: Double,
    val totalProductQuantity: Int,
    val totalOldPrice:Double,
    val message:String
)
