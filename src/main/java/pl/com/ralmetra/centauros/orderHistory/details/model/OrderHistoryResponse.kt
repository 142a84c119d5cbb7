/*
 * Serializable snapshot of one order's history details, where productsSummary and paymentSummary
 * are required and most other sections may be null.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class OrderHistoryResponse(
    val productsSummary: ProductsSummary,
    val statuses: List<Status>?,
    val paymentSummary: PaymentSummary,
    val orderDetails: OrderDetails?,
    val deliveryAddress: DeliveryAddress?,
    val userDetails: UserDetails?,
    val invoiceDetails: InvoiceDetails?,
    val dateAdd: String = "",
    val shopNumber: String?,
    val transactionId: Long?,
    val ticketNumber: Int?,
    val cashRegisterNumber: Int?,
    val cashRegisterMachineNumber: Int?,
    val storeAddress: StoreAddress?
) : Serializable
