/*
 * Immutable promotion that also lists related products as strings; unlike Promotion, every field
 * is required.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

data class Promotions(
    val displayName: String,
    val value: Double,
    val relatedProducts: List<String>
) : Serializable
