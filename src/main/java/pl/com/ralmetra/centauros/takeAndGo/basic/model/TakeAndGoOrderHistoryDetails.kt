/*
 * Holds one past order for the order history: its receipt, shop, products, price breakdown,
 * discounts, payments, status and invoice link.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

/**
 * Receipt, products, shop, the prices, date and bar code may be null. Discounts, payments, invoice
 * URL, both status texts and both flags must always be given.
 */
data class TakeAndGoOrderHistoryDetails(
    val receiptNumber: String?,
    val isInvoiceAvailable: Boolean?,
    val products: List<TakeAndGoOrderHistoryProduct>?,
    val shop: TakeAndGoOrderHistoryShop?,
    val price: Double?,
    val date: String?,
    val discounts: List<TakeAndGoDiscount>,
    val payments: List<TakeAndGoOrderHistoryPayments>,
    val invoiceUrl: String,
    val additionalDiscount: TakeAndGoAdditionalDiscount?,
    val isCashPayment: Boolean,
    val isPayEnabled: Boolean,
    val statusName: String,
    val statusDescription: String,
    val barCode: String?,
    val productsPrice: Double?,
    val discountValue: Double?,
    val finalPrice: Double?
)
