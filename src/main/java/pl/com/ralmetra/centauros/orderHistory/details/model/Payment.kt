/*
 * Serializable payment with amount and success flag; ids and card mask may be null.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class Payment(
    val name: String,
    val value: Double,
    val isSuccessPayment: Boolean,
    val paymentTypeId: Int?,
    val paymentGroupId: Int?,
    val bankId: Int?,
    val paymentCardMask: String?
): Serializable
