/*
 * Mutable summary of a list: discount status, totals with and without discounts, product count and
 * items, a message, optional discount, countdown and sharing details, and a remaining-use count.
 */
package pl.com.ralmetra.centauros.listplus.model

class ListPlusInformation(
    var status: ListPlusDiscountStatus,
    var totalPriceWithoutDiscounts: Double,
    var totalPrice: Double,
    var totalDiscounts: Double,
    var totalProductQuantity: Int,
    var items: MutableList<ListPlusProduct>,
    var message: String,
    var activeDiscount: ListPlusActiveDiscount?,
    var countdown: ListPlusDiscountCountDown?,
    var discountData: ListPlusDiscountData?,
    var sharingSummary: SharingSummary?,
    var leftToUse: Int
)
