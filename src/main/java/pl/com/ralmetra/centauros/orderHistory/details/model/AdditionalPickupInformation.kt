/*
 * Serializable pickup state for an order, with every field nullable so absent data stays null.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class AdditionalPickupInformation(
    val isPickupTimeExpired: Boolean?,
    val pickupTokenValue: String?,
    val pickupAvailable: PickupAvailable?,
    val pickupExpired: PickupExpired?
): Serializable
