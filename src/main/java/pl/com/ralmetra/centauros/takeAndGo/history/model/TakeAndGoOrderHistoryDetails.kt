/*
 * Holds one order history entry as an immutable data class that groups its product, shop and
 * payment records with discount types from the basic model.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.model

import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoAdditionalDiscount
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoDiscount

/**
 * Most fields accept null, but discounts, payments, invoiceUrl, both payment flags and both status
 * strings must be non-null at construction.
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
    val isPayEnabled: Boolean,
    val statusName: String,
    val statusDescription: String,
    val barCode: String?
)
