/*
 * Use case that passes an order type straight to the injected DeliveryRepository and returns its
 * list unchanged.
 */
package pl.com.ralmetra.centauros.dashboard.domain.delivery

import javax.inject.Inject

import pl.com.ralmetra.centauros.delivery.model.AvailableDeliveryResponse

class LoadAvailableDeliveryUseCase @Inject constructor(
    private val deliveryRepository: DeliveryRepository
) {

    /**
     * As an operator invoke, it is called like a function; any exception from the repository
     * reaches the caller.
     */
    suspend operator fun invoke(orderType: Int) : List<AvailableDeliveryResponse> {
        return deliveryRepository.loadAvailableDeliveryAsync(orderType)
    }
}
