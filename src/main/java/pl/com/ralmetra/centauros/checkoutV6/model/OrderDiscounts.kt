/*
 * Wraps a list of Promotions in a serializable data class with no default.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

data class OrderDiscounts(
    var promotions: List<Promotions>,
) : Serializable
