/*
 * Holds one past order's receipt, shop, products, prices, discounts, payments and invoice link.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

/**
 * Unlike most fields, discounts, payments, invoiceUrl and isCashPayment are non-nullable, so each
 * must be supplied.
 */
data class TakeAndGoOrderHistoryDetails(
    val receiptNumber: String?,
    val isInvoiceAvailable: Boolean?,
    val products: List<TakeAndGoOrderHistoryProduct>?,
    val shop: TakeAndGoOrderHistoryShop?,
    val price: Double?,
    val finalPrice: Double?,
    val date: String?,
    val discounts: List<TakeAndGoDiscount>,
    val payments: List<TakeAndGoOrderHistoryPayments>,
    val invoiceUrl: String,
    val additionalDiscount: TakeAndGoAdditionalDiscount?,
    val isCashPayment: Boolean,
    val barCode: String?,
)
