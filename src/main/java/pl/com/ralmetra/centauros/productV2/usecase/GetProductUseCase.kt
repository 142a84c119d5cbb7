/*
 * Fetches one product by id for the current virtual shop through the DAO. It returns a default
 * Product instead of throwing when the response has no data or the request throws.
 */
package pl.com.ralmetra.centauros.productV2.usecase

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.productV2.model.Product

class GetProductUseCase @Inject constructor(
    private var productDaoV5: ProductDaoV5,
    private val deliveryHelper: DeliveryHelper
) {
    /**
     * Any exception thrown by the DAO call is caught here, so callers can tell a failure from a
     * real product only by the placeholder's field values.
     */
    suspend fun invokeCoroutine(productId: Int): Product {
        // The shop number is read outside the try, so an exception from the helper reaches the
        // caller.
        val virtualShopNumber = deliveryHelper.getVirtualShopNumber()
        return try {
            val productResponse = productDaoV5.getSingleProductAsync(productId, virtualShopNumber)
            productResponse.data ?: emptyProduct()
        } catch (e: Exception) {
            emptyProduct()
        }
    }

    /**
     * The placeholder has id -1, zero numbers, nulls and empty lists: Product's defaults.
     */
    private fun emptyProduct(): Product {
        return Product()
    }
}
