/*
 * Carries an order's bar code, id and summary.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable

/**
 * isCashPayment is the only var field, so it can change after construction.
 */
data class TakeAndGoOrderResponse (

    val barCode: String,
    val orderId: Int,
    val summary: TakeAndGoOrderSummary,
    var isCashPayment: Boolean

) : Serializable
