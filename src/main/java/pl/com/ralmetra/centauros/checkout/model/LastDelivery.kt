/*
 * Holds one earlier delivery choice as a single value: a numeric delivery type, nullable
 * pickup-point and shop details, and a courier record that is always present.
 */
package pl.com.ralmetra.centauros.checkout.model

import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

data class LastDelivery(
    val deliveryTypeId : Int,
    val dhlPoint: DhlPoint?,
    val orlenPoint: OrlenPoint?,
    val courier: CourierInformation,
    val drugStore: ShopInformationV5?,
    val inpost: InpostPoint?
)
