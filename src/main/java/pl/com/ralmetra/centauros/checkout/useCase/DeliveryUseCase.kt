/*
 * Wraps delivery-related backend calls: messages, delivery options, city lookup by zip code and
 * the last delivery. Each call returns plain data or a fallback instead of throwing. The methods
 * share no state and can be called in any order. The single-city lookup goes through DeliveryDao
 * and the others through DeliveryDaoV5.
 */
package pl.com.ralmetra.centauros.checkout.useCase

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDaoV5
import pl.com.ralmetra.centauros.basket.model.DeliveriesBody
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.checkout.model.LastDelivery
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryMessages
import timber.log.Timber

class DeliveryUseCase @Inject constructor(
    val deliveryDaoV5: DeliveryDaoV5,
    val deliveryDaoAsync: DeliveryDao,
) {

    suspend fun loadDeliveryMessage(): List<DeliveryMessages>? = try {
        // The success status is not checked here. A missing body or missing data field simply
        // yields null.
        val deliveryMessage = deliveryDaoV5.getMessages().body()
        deliveryMessage?.data
    } catch (e: Exception) {
        Timber.w(e)
        null
    }

    suspend fun loadDelivery(body: DeliveriesBody?): List<DeliveryItem>? = try {
        // A null body is forwarded to the DAO as is. A null body, data or deliveries field all
        // collapse to null.
        val deliveryList = deliveryDaoV5.getDeliveries(deliveriesBody = body).body()
        deliveryList?.data?.deliveries
    } catch (e: Exception) {
        Timber.w(e)
        null
    }

    suspend fun loadCity(zipCode: String?): String? = try {
        val response = deliveryDaoAsync.getCityFromZipCodeAsync(zipCode)
        // This DAO returns its own result type, checked with isSuccess() and read from value,
        // rather than an HTTP response.
        if (response.isSuccess()) {
            response.value
        } else {
            null
        }
    } catch (e: Exception) {
        Timber.w(e)
        null
    }

    /**
     * Unlike the other loaders, a failure gives an empty list instead of null, so callers can
     * iterate without a null check.
     */
    suspend fun loadCityList(zipCode: String?): List<String> = try {
        val response = deliveryDaoV5.getCityListFromZipCodeAsync(zipCode = zipCode)
        response.cities
    } catch (e: Exception) {
        Timber.w(e)
        listOf()
    }

    suspend fun loadLastDelivery(): LastDelivery? = try {
        deliveryDaoV5.getLastDelivery().body()?.data
    } catch (e: Exception) {
        Timber.w(e)
        null
    }

}
