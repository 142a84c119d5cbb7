/*
 * Retrofit endpoints of the V5 shopping service for stock, availability and cart summary. Stock
 * can be requested per shop for a list of ids, as a Call or as a suspend function; per shop for
 * one product; or through a StockRequest body. The cart summary has a GET form that takes only
 * query filters and a POST form that also sends a CustomerBasketRequest.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basket.model.CartSummaryDetails
import pl.com.ralmetra.centauros.basket.model.CustomerBasketRequest
import pl.com.ralmetra.centauros.productAvailability.model.ProductIds
import pl.com.ralmetra.centauros.productAvailability.model.ProductsAvailabilityResponse
import pl.com.ralmetra.centauros.productV2.model.AvailableProductStocks
import pl.com.ralmetra.centauros.productV2.model.ProductStockResponse
import pl.com.ralmetra.centauros.productV2.model.StockRequest
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShoppingV5Dao {

    /**
     * The ids list becomes one ids parameter per element, e.g. [3, 7] is sent as ids=3&ids=7;
     * deliveryType is sent as a further query.
     */
    @GET("shopping/v5/shops/{shopNumber}/products/stocks")
    fun productStock(@Path("shopNumber") shopNumber: Int,
                     @Query("deliveryType") deliveryType: Int,
                     @Query("ids") ids: List<Int>): Call<BaseServerResponseV5<AvailableProductStocks>>

    /**
     * getProductsStocks and getProductsStocksV2 call the same URL with the same parameters. The
     * first returns a Call to run later; the second suspends and returns a Response.
     */
    @GET("shopping/v5/shops/{shopNumber}/stocks")
    fun getProductsStocks(@Path("shopNumber") shopNumber: Int,
                          @Query("ids") ids: List<Int>): Call<BaseServerResponseV5<List<ProductStockResponse>>>

    @GET("shopping/v5/shops/{shopNumber}/stocks")
    suspend fun getProductsStocksV2(@Path("shopNumber") shopNumber: Int,
                                    @Query("ids") ids: List<Int>): Response<BaseServerResponseV5<List<ProductStockResponse>>>

    /**
     * Returns the body directly, so a non-2xx reply throws instead of returning a Response.
     */
    @GET("shopping/v5/shops/{shopNumber}/products/{productId}/stock")
    suspend fun getProductStock(@Path("shopNumber") shopNumber: Int,
                                @Path("productId") productId: Int): BaseServerResponseV5<ProductStockResponse>

    @POST("shopping/v5/stocks")
    suspend fun productsStocksAsync(@Body stockRequest: StockRequest): Response<BaseServerResponseV5<List<ProductStockResponse>>>

    @POST("shopping/v5/shops/{shopNumber}/products/availability")
    suspend fun getProductsAvailability(@Path("shopNumber") shopNumber: Int,
                                        @Body productIds: ProductIds): Response<ProductsAvailabilityResponse>

    /**
     * Null filters are dropped, while courierStock is always sent as true or false.
     */
    @GET("shopping/v5/cart/summary")
    suspend fun getCartSummaryDetailsAsync(@Query("shopNumber") shopNumber: Int?,
                                           @Query("shippingDestination") shippingDestination: Int?,
                                           @Query("deliveryTypeId") deliveryTypeId: Int?,
                                           @Query("courierStock") courierStock: Boolean): Response<BaseServerResponseV5<CartSummaryDetails>>

    /**
     * Shares its name and return type with the GET form, so a caller picks between them by whether
     * it has a CustomerBasketRequest to send.
     */
    @POST("shopping/v5/cart/summary")
    suspend fun getCartSummaryDetailsAsync(@Body customerBasketRequest: CustomerBasketRequest?,
                                           @Query("shopNumber") shopNumber: Int?,
                                           @Query("shippingDestination") shippingDestination: Int?,
                                           @Query("deliveryTypeId") deliveryTypeId: Int?,
                                           @Query("courierStock") courierStock: Boolean): Response<BaseServerResponseV5<CartSummaryDetails>>
}
