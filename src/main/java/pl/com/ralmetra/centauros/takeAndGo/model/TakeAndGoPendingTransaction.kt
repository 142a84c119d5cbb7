/*
 * Immutable, serializable record of a pending order: header, order id, barcode and description.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable

data class TakeAndGoPendingTransaction(
    val header: String,
    val orderId: Int,
    val barCode: String,
    val description: String
) : Serializable
