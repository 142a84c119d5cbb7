/*
 * Serializable free-delivery texts and a non-null discount factor; both product descriptions and
 * the success flag are nullable, so readers must handle their absence.
 */
package pl.com.ralmetra.centauros.delivery.model

import java.io.Serializable

data class FreeDeliveryInfo(
    val defaultDiscountProductDescription: String?,
    val deliveryPriceText: String,
    val discountDescription: String,
    val discountAmountFactor: Double,
    val discountProductDescription: String?,
    val isSuccessDiscountProductDescription: Boolean?
) : Serializable
