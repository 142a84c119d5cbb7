/*
 * Wraps a nullable list of discount promotions in a serializable object.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

data class DiscountData(
    val promotions: List<DiscountPromotion>?
) : Serializable
