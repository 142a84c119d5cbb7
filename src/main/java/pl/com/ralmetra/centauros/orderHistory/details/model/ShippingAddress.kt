/*
 * Serializable order delivery address. City, zip code, street and street number are required,
 * while localNumber and trackingShipmentUrl may be null.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class ShippingAddress(
    val city: String,
    val zipCode: String,
    val street: String,
    val streetNumber: String,
    val localNumber: String?,
    val trackingShipmentUrl: String?,
) : Serializable
