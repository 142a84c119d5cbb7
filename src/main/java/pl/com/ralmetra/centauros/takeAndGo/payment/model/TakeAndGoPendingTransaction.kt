/*
 * Immutable, Serializable record of an unfinished order: header, order id, barcode and description
 * text.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.model

import java.io.Serializable

data class TakeAndGoPendingTransaction(
    val header: String,
    val orderId: Int,
    val barCode: String,
    val description: String
):Serializable
