/*
 * Declares a suspending source that returns the deliveries available for a given integer order
 * type.
 */
package pl.com.ralmetra.centauros.dashboard.domain.delivery

import pl.com.ralmetra.centauros.delivery.model.AvailableDeliveryResponse

interface DeliveryRepository {

    suspend fun loadAvailableDeliveryAsync(orderType: Int): List<AvailableDeliveryResponse>

}
