/*
 * Fetches the cart summary for checkout and picks the DAO request from the login state. Logged-in
 * users send only shop, destination, delivery type and courier flag, while guests also send their
 * basket request. Any failure yields null.
 */
package pl.com.ralmetra.centauros.checkoutV6.usecase

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao
import pl.com.ralmetra.centauros.basket.model.CartSummaryDetails
import pl.com.ralmetra.centauros.basket.model.CustomerBasketRequest
import retrofit2.Response
import timber.log.Timber

class ShoppingUseCase @Inject constructor(
    val shoppingV5Dao: ShoppingV5Dao,
    val loginHelper: LoginHelper
) {

    suspend fun getCartSummaryDetails(customerBasketRequest: CustomerBasketRequest?, courierStock: Boolean, shopNumber : Int? = null, shippingDestination : Int? = null, deliveryTypeId : Int? = null): CartSummaryDetails? {
        var result: CartSummaryDetails? = null
        try {
            // Only the guest branch sends customerBasketRequest, so it is ignored whenever
            // loginHelper.isLoged is true.
            val response: Response<BaseServerResponseV5<CartSummaryDetails>> =  if (loginHelper.isLoged) shoppingV5Dao.getCartSummaryDetailsAsync(shopNumber, shippingDestination, deliveryTypeId,courierStock) else
                shoppingV5Dao.getCartSummaryDetailsAsync(customerBasketRequest, shopNumber, shippingDestination, deliveryTypeId, courierStock)
            // A non-2xx status leaves result null, and a 2xx reply with no body or no data also
            // gives null.
            if (response.isSuccessful) {
                result = response.body()?.data
            }
        } catch (e: Exception) {
            // Network and parsing exceptions are logged, and the method returns null instead of
            // throwing.
            Timber.w(e)
        }
        return result
    }
}
