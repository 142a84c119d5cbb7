/*
 * Serializable name and amount pair, kept as one entry of DiscountList.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

import java.io.Serializable

data class Discount(
        val name: String,
        val value: Double
) : Serializable
