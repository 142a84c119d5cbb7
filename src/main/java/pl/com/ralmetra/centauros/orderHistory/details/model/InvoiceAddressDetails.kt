/*
 * Serializable invoice address parts, each a nullable string, so absent parts stay null.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class InvoiceAddressDetails(
    val city: String?,
    val street: String?,
    val streetNumber: String?,
    val localNumber: String?,
    val zipCode: String?
): Serializable
