/*
 * Implements DeliveryRepository on top of DeliveryDaoV5, returning the available deliveries for
 * one order type.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.delivery

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDaoV5
import pl.com.ralmetra.centauros.dashboard.domain.delivery.DeliveryRepository
import pl.com.ralmetra.centauros.delivery.model.AvailableDeliveryResponse

class DataDeliveryRepository @Inject constructor(
    private val deliveryRepo: DeliveryDaoV5
) : DeliveryRepository {

    override suspend fun loadAvailableDeliveryAsync(orderType: Int): List<AvailableDeliveryResponse> {
        // Any failure of the request yields an empty list
        return try {
            val response = deliveryRepo.getAvailableAsync(orderType)
            // A null body or a null data field also yields an empty list, so callers never receive
            // null.
            response.body()?.data ?: listOf()
        } catch (e: Exception) {
            listOf()
        }
    }
}
