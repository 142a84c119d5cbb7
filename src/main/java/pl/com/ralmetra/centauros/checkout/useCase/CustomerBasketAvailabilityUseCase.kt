/*
 * Asks the backend which basket items are available in a given shop and picks the request shape
 * from the login state. Any non-successful response or thrown exception becomes null, so callers
 * handle a single "no data" case.
 */
package pl.com.ralmetra.centauros.checkout.useCase

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerBasketAvailabilityDao
import pl.com.ralmetra.centauros.checkoutV6.model.BodyCustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import timber.log.Timber

class CustomerBasketAvailabilityUseCase @Inject constructor(
    val loginHelper: LoginHelper,
    val customerBasketAvailabilityDao: CustomerBasketAvailabilityDao
) {

    suspend fun getBasketAvailability(
        shopNumber: Int,
        basketAvailability: List<CustomerBasketAvailability>?
    ): ResponseCustomerBasketAvailability? = try {
        // When logged in, only the shop number is sent and the passed list is ignored. Otherwise
        // the items go in a request body.
        val response = if (loginHelper.isLoged) {
            customerBasketAvailabilityDao.getCustomerBasketAvailability(shopNumber)
        } else {
            // A null list is sent as an empty items list, so the request still goes out.
            customerBasketAvailabilityDao.getCustomerBasketAvailability(
                BodyCustomerBasketAvailability(items = basketAvailability.orEmpty()),
                shopNumber
            )
        }
        if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    } catch (exception: Exception) {
        // Network and parsing errors are logged as warnings and give null, the same result as a
        // non-successful status.
        Timber.w(exception)
        null
    }
}
