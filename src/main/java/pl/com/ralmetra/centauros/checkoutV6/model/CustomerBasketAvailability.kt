/*
 * Immutable id and quantity pair that is Serializable, and data-class equality compares both
 * fields.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

data class CustomerBasketAvailability(
        val id: Int,
        val quantity: Int
) : Serializable
