/*
 * Serializable message with a required header and required detail text, both non-null.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class UncompletedOrderMessage(
    val massageHeader: String,
    val messageDetails: String,
) : Serializable
