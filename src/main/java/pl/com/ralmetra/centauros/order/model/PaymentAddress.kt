/*
 * Holds a payment address as nullable strings; being Serializable lets it travel as one object.
 */
package pl.com.ralmetra.centauros.order.model

import java.io.Serializable

data class PaymentAddress(
        val street: String?,
        val streetNumber: String?,
        val localNumber: String?,
        val zipCode: String?,
        val city: String?
): Serializable
