/*
 * Pairs the per-type discount list with one default FreeDeliveryInfo entry.
 */
package pl.com.ralmetra.centauros.delivery.model

import java.io.Serializable

data class DiscountsResponse(
    val discounts: List<Discount>,
    val default: FreeDeliveryInfo
) : Serializable
