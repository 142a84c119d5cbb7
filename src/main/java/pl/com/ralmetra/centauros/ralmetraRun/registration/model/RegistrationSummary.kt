/*
 * Immutable snapshot of a registration for the summary screen. startNumber is kept as text, so
 * non-numeric values reach the view, which then shows dashes.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.model

import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

data class RegistrationSummary(
    val name: String,
    val birthdate: String,
    val startNumber: String,
    val price: Double,
    val isPaid: Boolean,
    val isRegistered: Boolean,
    val selectedShop: ShopInformationV5?,
    val additionalInfo: String?,
    val isRegistrationAvailable: Boolean
)
