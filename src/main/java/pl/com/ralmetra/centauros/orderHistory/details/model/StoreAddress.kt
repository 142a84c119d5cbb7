/*
 * Serializable pickup store address for an order. Only street, city and zipCode are non-null.
 * Unlike ShippingAddress, streetNumber may be null here, so readers of any other field must handle
 * null.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable
import pl.com.ralmetra.centauros.delivery.model.OpenHours

data class StoreAddress(
    val name: String?,
    val street: String,
    val streetNumber: String?,
    val localNumber: String?,
    val city: String,
    val zipCode: String,
    val shopId: Int?,
    val openingHours: OpenHours?,
    val storeLocation: StoreLocation?,
    val additionalPickupInformation: AdditionalPickupInformation?,
) : Serializable
