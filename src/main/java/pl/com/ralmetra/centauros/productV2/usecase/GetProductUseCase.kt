package pl.com.ralmetra.centauros.productV2.usecase

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.productV2.model.Product

class GetProductUseCase @Inject constructor(
    private var productDaoV5: ProductDaoV5,
    private val deliveryHelper: DeliveryHelper
) {
    suspend fun invokeCoroutine(productId: Int): Product {
        val virtualShopNumber = deliveryHelper.getVirtualShopNumber()
        return try {
            val productResponse = productDaoV5.getSingleProductAsync(productId, virtualShopNumber)
            productResponse.data
        } catch (e: Exception) {
            emptyProduct()
        }
    }

    /**
     * The placeholder has id -1, zero numbers, nulls and empty lists; the argument order must
     * match Product's constructor.
     */
    private fun emptyProduct(): Product {
        return Product(
            -1, 0, null, 0.0, null, ArrayList(), null, null, null, null, null, 0.0, 0, null, 0.0, null, null, null, null, null, null, false, false, null, null, ArrayList(), null, null, 0.0, null, null, null, null, null, null, null
        )
    }
}
