/*
 * Serializable address; street and local numbers may be null, other fields are required.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class PaymentAddress(
    val street: String,
    val streetNumber: String?,
    val localNumber: String?,
    val city: String,
    val zipCode: String
): Serializable
