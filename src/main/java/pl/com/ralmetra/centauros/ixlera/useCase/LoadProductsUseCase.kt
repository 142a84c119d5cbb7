/*
 * Fetches products, stock and availability through the two DAOs, taking shop numbers from
 * DeliveryHelper. The fetching methods catch any exception, log it with Timber and return an empty
 * list, so callers cannot tell a failure from an empty result. updateProductsAvailability alone
 * changes its input. It splits the products into batches, requests each batch concurrently through
 * invokeAvailability, then writes availability levels and the basket icon state onto each
 * SliderProduct.
 */
package pl.com.ralmetra.centauros.ixlera.useCase

import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.productAvailability.model.ProductIds
import pl.com.ralmetra.centauros.productAvailability.model.ProductsAvailability
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.model.AvailableProductStock
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.ProductStockResponse
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import retrofit2.await
import timber.log.Timber

class LoadProductsUseCase @Inject constructor(
    private val productDaoV5: ProductDaoV5,
    private val shoppingDao: ShoppingV5Dao,
    private val deliveryHelper: DeliveryHelper
) {
    /**
     * A null data field and a thrown exception both give an empty list; the shop number is the
     * virtual shop, not the availability shop.
     */
    suspend operator fun invoke(ids: List<Int>): List<SliderProduct> = try {
        productDaoV5.getProductsByIds(deliveryHelper.getVirtualShopNumber(), ids).data ?: listOf()
    } catch (e: Exception) {
        Timber.w(e)
        listOf()
    }
    
    suspend fun invokeReturnProducts(ids: List<Int>): List<Product> = try {
        productDaoV5.getProductsByIdsReturnProducts(deliveryHelper.getVirtualShopNumber(), ids).data ?: listOf()
    } catch (e: Exception) {
        Timber.w(e)
        listOf()
    }

    /**
     * The last chunk holds the remainder, e.g. 250 items give chunks of 100, 100 and 50.
     */
    fun <T> List<T>.chunkedInto100(): List<List<T>> = this.chunked(100)
    
    suspend fun updateProductsAvailability(sliderProducts: List<SliderProduct>) {
        // Availability is requested concurrently, in chunks of 100 products
        val chunkedProducts = sliderProducts.chunkedInto100()
        val response = try {
            // coroutineScope returns only after every async child finishes; awaiting in list order
            // keeps the merged results in batch order.
            coroutineScope {
                val deferredResults = chunkedProducts.map { collection ->
                    async {
                        this@LoadProductsUseCase.invokeAvailability(ids = collection.map { product -> product.id }, shopNumber = deliveryHelper.getAvailabilityShop())
                    }
                }
                
                val results = mutableListOf<ProductsAvailability>()
                deferredResults.forEach { deferredResult ->
                    val resultList = deferredResult.await()
                    results.addAll(resultList)
                }
                
                results
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            listOf()
        }
        
        // setProductAvailability runs before the lookup; a product with no matching entry gets the
        // HIDE icon and no online or shop level from this loop.
        sliderProducts.forEach { product ->
            product.setProductAvailability()
            val availability = response.firstOrNull { it.productId == product.id } ?: run {
                product.basketIconState = BasketIconState.HIDE
                return@forEach
            }

            // The first courier-shop entry gives the online level and the first other entry gives
            // the shop level; either is null when no such entry exists.
            product.onlineAvailability = availability.shops.firstOrNull { it.isCourierShop }?.availabilityLevel?.availabilityLevel
            product.shopAvailability = availability.shops.firstOrNull { !it.isCourierShop }?.availabilityLevel?.availabilityLevel
            // The icon shows only when the product is available online and its own availability is
            // AVAILABLE.
            product.basketIconState = if (product.isAvailableOnline() && product.availability == Availability.AVAILABLE) BasketIconState.SHOW_ICON else BasketIconState.HIDE
        }
    }
    
    /**
     * Stock is requested for DPD delivery at the virtual shop, awaiting the Retrofit call as a
     * suspending call.
     */
    suspend fun invokeStock(ids: List<Int>): List<AvailableProductStock> = try {
        shoppingDao.productStock(
            shopNumber = deliveryHelper.getVirtualShopNumber(),
            deliveryType = DeliveryType.DPD.id,
            ids = ids
        ).await().data?.productsStocks ?: listOf()
    } catch (e: Exception) {
        Timber.w(e)
        listOf()
    }

    /**
     * Unlike invokeStock, the caller chooses the shop; a null response body gives an empty list.
     */
    suspend fun invokeStockWithoutDeliveryType(ids: List<Int>, shopNumber: Int): List<ProductStockResponse> = try {
        shoppingDao.getProductsStocksV2(
            shopNumber = shopNumber,
            ids = ids
        ).body()?.data ?: listOf()
    } catch (e: Exception) {
        Timber.w(e)
        listOf()
    }
    
    /**
     * The ids are copied into a mutable list for the request body; a null body or products field
     * gives an empty list.
     */
    suspend fun invokeAvailability(ids: List<Int>, shopNumber: Int): List<ProductsAvailability> = try {
        shoppingDao.getProductsAvailability(
            shopNumber = shopNumber,
            productIds = ProductIds(productIds = ids.toMutableList())
        ).body()?.products ?: listOf()
    } catch (e: Exception) {
        Timber.w(e)
        listOf()
    }
}
