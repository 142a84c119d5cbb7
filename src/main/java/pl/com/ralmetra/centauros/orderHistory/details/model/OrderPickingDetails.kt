/*
 * Serializable holder pairing a quantity and price with new values; every field may be null.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class OrderPickingDetails(
    val quantity: Int?,
    val price: Double?,
    val newQuantity: Int?,
    val newPrice: Double?
) : Serializable
