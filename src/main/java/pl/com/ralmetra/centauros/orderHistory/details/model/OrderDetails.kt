/*
 * Serializable set of one order's details: id, token, date, status, type, payment amounts,
 * permission flags and an optional uncompleted-order message.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

/**
 * Ids, dates and most flags have defaults (0, empty, false), but nullable fields like orderToken
 * and canUserGetInvoice have none and must be passed.
 */
data class OrderDetails(val orderId: Int = 0,
                   val orderToken: String?,
                   val dateAdd: String = "",
                   val currentStatus: OrderStatus?,
                   val orderType: Int = 0,
                   val onlinePaymentAmount: Double?,
                   val giftCardAmount: Double?,
                   val hasFood: Boolean = false,
                   val canUserConfirmOrder: Boolean = false,
                   val canUserCancelOrder: Boolean = false,
                   val isPaidOrder: Boolean = false,
                   val canUserPayOrder: Boolean = false,
                   val canUserBuyAgain: Boolean = false,
                   val canUserGetInvoice: Boolean?,
                   val uncompletedOrderMessage: UncompletedOrderMessage?) : Serializable
