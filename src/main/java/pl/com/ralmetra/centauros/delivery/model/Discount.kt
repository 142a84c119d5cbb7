/*
 * Serializable discount entry keyed by delivery type; discountText and hasDiscount may be null.
 */
package pl.com.ralmetra.centauros.delivery.model

import java.io.Serializable

data class Discount(
    val deliveryType: Int,
    val text: String,
    val discountText: String?,
    val hasDiscount: Boolean?
): Serializable
