/*
 * Holds a nullable discount sum alongside a nullable list of Promotion entries.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

data class DiscountV2(
    val discountsSum: Double?,
    val promotions: List<Promotion>?
) : Serializable
