/*
 * Holds an order's payment figures as an immutable serializable value; nullable fields may be
 * absent, while payments is always a non-null list.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class PaymentSummary(
    val paymentStatus: Int,
    val productsCost: Double,
    val deliveryCost: Double,
    val paymentCost: Double,
    val sumOfDiscount: Double,
    val offlinePaymentCash: Double?,
    val discounts: List<Discount>?,
    val totalPrice: Double,
    val payments: List<Payment>,
    val toPay: Double?,
    val paymentAddress: PaymentAddress?,
): Serializable
