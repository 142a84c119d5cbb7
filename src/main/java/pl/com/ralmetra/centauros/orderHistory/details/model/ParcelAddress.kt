/*
 * Serializable pickup point address; street and local numbers, point id and tracking URL may be
 * null, other fields are required.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class ParcelAddress(
    val pointName: String,
    val city: String,
    val street: String,
    val streetNumber: String?,
    val localNumber: String?,
    val postCode: String,
    val locationDescription: String,
    val pointId: String?,
    val trackingShipmentUrl: String?
): Serializable
