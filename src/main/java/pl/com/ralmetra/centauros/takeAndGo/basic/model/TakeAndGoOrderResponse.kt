/*
 * Serializable order result carrying barcode, id and summary; isCashPayment may change afterwards.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

import java.io.Serializable

data class TakeAndGoOrderResponse(
    val barCode: String,
    val orderId: Int,
    val summary: TakeAndGoOrderSummary,
    var isCashPayment: Boolean
) : Serializable
