/*
 * Serializable discounts with a stored sum that nothing here computes from the list.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

import java.io.Serializable

data class DiscountList(
        val discounts: List<Discount>,
        val discountsSum: Double
): Serializable
