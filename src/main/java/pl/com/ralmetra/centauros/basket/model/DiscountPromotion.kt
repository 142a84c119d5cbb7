/*
 * Holds a promotion value and name with a nullable list of product strings.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

data class DiscountPromotion(
    val value: Double,
    val name: String,
    val products: List<String>?
) : Serializable
