/*
 * Wraps the favourites and stock endpoints so callers get plain results instead of exceptions.
 * Every method catches any exception, logs it as a warning through Timber, and returns null, false
 * or -1. Most methods unwrap the response body's data field, so a missing body also gives null.
 * Shop numbers come from deliveryHelper. getProductsWIthStockList chains getFavouriteProducts and
 * getProductsStockList, then writes availability levels into the product objects it returns.
 */
package pl.com.ralmetra.centauros.profile.useCases

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.FavoriteDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao
import pl.com.ralmetra.centauros.favorite.model.AddToFavoriteRequest
import pl.com.ralmetra.centauros.favorite.model.FavoriteCategoryResponse
import pl.com.ralmetra.centauros.favorite.model.FavoriteProductResponse
import pl.com.ralmetra.centauros.productAvailability.model.ProductIds
import pl.com.ralmetra.centauros.productAvailability.model.ProductsAvailability
import pl.com.ralmetra.centauros.productV2.model.ProductsShops
import pl.com.ralmetra.centauros.productV2.model.StockRequest
import retrofit2.Response
import timber.log.Timber

class FavouriteUseCase @Inject constructor(
    private val favoriteDao: FavoriteDao,
    val deliveryHelper: DeliveryHelper,
    private val shoppingV5Dao: ShoppingV5Dao
) {

    /**
     * When shopNumber is omitted, the default is read from deliveryHelper on each call, so it
     * follows the current virtual shop.
     */
    suspend fun getFavouriteProducts(
        page: Int,
        pageSize: Int,
        isOnPromotion: Boolean,
        categoryId: Int?,
        shopNumber: Int = deliveryHelper.getVirtualShopNumber()
    ): FavoriteProductResponse? {
        return try {
            val response = favoriteDao.loadFavoriteProducts(
                page,
                pageSize,
                isOnPromotion,
                categoryId,
                shopNumber
            )
            response.body()?.data
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    suspend fun getFavouriteCategories(): FavoriteCategoryResponse? {
        return try {
            val response = favoriteDao.getCategories()
            response.body()?.data
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    suspend fun getAllFavoriteIds(): List<Int>? {
        return try {
            val response = favoriteDao.getAllFavoriteIds()
            response.body()?.data
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    /**
     * Returns the raw Response so the caller can check the status code; null means only that the
     * call threw.
     */
    suspend fun addProduct(addToFavoriteRequest: AddToFavoriteRequest?): Response<Unit>? {
        return try {
            favoriteDao.addProduct(addToFavoriteRequest)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    /**
     * Success means a 2xx status; the body is not read.
     */
    suspend fun deleteProduct(evoId: Int): Boolean {
        return try {
            val response = favoriteDao.deleteProduct(evoId)
            response.isSuccessful
        } catch (e: Exception) {
            Timber.w(e)
            false
        }
    }

    /**
     * A missing body or data counts as not favourite, so false also covers failed responses.
     */
    suspend fun isProductFavorite(evoId: Int): Boolean {
        return try {
            val response = favoriteDao.isProductFavorite(evoId)
            response.body()?.data ?: false
        } catch (e: Exception) {
            Timber.w(e)
            false
        }
    }

    /**
     * Asks for the stock of one product in the virtual shop only.
     */
    suspend fun getProductStock(productId: Int): Int {
        return try {
            val response =
                shoppingV5Dao.productsStocksAsync(
                    StockRequest(
                        listOf(
                            ProductsShops(
                                productId,
                                deliveryHelper.getVirtualShopNumber()
                            )
                        )
                    )
                )
            // -1 marks both a failure and an empty data list, so a real quantity of 0 stays
            // distinguishable from "unknown".
            response.body()?.data?.firstOrNull()?.availableQuantity
                ?: -1
        } catch (e: Exception) {
            Timber.w(e)
            -1
        }
    }

    /**
     * Uses the availability shop rather than the virtual shop; a null id list is sent as an empty
     * list.
     */
    suspend fun getProductsStockList(productIds: List<Int>?): List<ProductsAvailability>? {
        return try {
            val response = shoppingV5Dao.getProductsAvailability(
                deliveryHelper.getAvailabilityShop(),
                ProductIds(productIds.orEmpty().toMutableList())
            )
            return response.body()?.products
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    suspend fun getProductsWIthStockList(
        page: Int,
        pageSize: Int,
        isOnPromotion: Boolean,
        categoryId: Int?
    ): FavoriteProductResponse? {
        return try {
            val favoriteProductResponse =
                getFavouriteProducts(page, pageSize, isOnPromotion, categoryId)
            // With no products list there is nothing to enrich, so the method stops before
            // requesting stock.
            val products = favoriteProductResponse?.products ?: return null
            val stock = getProductsStockList(products.map { it.id })
            // The empty-products check runs after the stock request, so an empty page still sends
            // a request with no ids. It then returns null, not an empty response.
            if (products.isEmpty() || stock.isNullOrEmpty()) return null
            stock.forEach { productAvailability ->
                val product = products.find { it.id == productAvailability.productId } ?: return@forEach
                // The first courier shop supplies online availability, and the first non-courier
                // shop supplies shop availability. Either stays null when no such shop is listed.
                // This mutates the objects inside favoriteProductResponse.
                product.onlineAvailability = productAvailability.shops.find { it.isCourierShop }?.availabilityLevel?.availabilityLevel
                product.shopAvailability = productAvailability.shops.find { !it.isCourierShop }?.availabilityLevel?.availabilityLevel
            }
            favoriteProductResponse
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    suspend fun getUnavailableProductsList(): FavoriteProductResponse? {
        return try {
            val response = favoriteDao.loadUnavailableProducts()
            response.body()?.data
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    /**
     * Success means a 2xx status, as in deleteProduct.
     */
    suspend fun clearList(): Boolean {
        return try {
            val response = favoriteDao.clearList()
            response.isSuccessful
        } catch (e: Exception) {
            Timber.w(e)
            false
        }
    }
}
