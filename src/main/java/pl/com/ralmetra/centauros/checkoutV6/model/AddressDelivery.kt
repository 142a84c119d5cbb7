package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

/**
 * A delivery address as the address form sends it to a saved shipping form.
 */
data class AddressDelivery(
    val city: String,
    val street: String,
    val streetNumber: String,
    val localNumber: String,
    val zipCode: String
) : Serializable
