/*
 * Retrofit endpoints for finding shops and the shelf locations of products. The shop list exists
 * as an RxJava Single on v5, as a suspend function on v5, and as a suspend function on v6 that
 * parses into ShopInformation instead of ShopInformationV5. The single-shop lookup likewise has v5
 * and v6 forms. Shelves for a set of products come from one POST endpoint, offered both as a
 * Deferred and as a suspend function.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import io.reactivex.Single
import kotlinx.coroutines.Deferred
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productV2.model.ProductShelvesList
import pl.com.ralmetra.centauros.productV2.model.ProductsItemBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShopDaoV5 {

    /**
     * Every filter is nullable, and a null filter is left out of the query string. Here count has
     * no default, so callers must pass it; the suspend forms default it to null.
     */
    @GET("shops/v5/shops")
    fun loadShops(@Query("latitude") latitude: Double?,
                  @Query("longitude") longitude: Double?,
                  @Query("shippingDestination") shippingDestination: Int?,
                  @Query("shopNumber") shopNumber: Int?,
                  @Query("query") query: String?,
                  @Query("scanAndGoEnabled") scanAndGoEnabled: Boolean?,
                  @Query("count") count: Int?): Single<BaseServerResponseV5<List<ShopInformationV5>>>

    @GET("shops/v5/shops")
    suspend fun loadShopsAsync(@Query("latitude") latitude: Double?,
                               @Query("longitude") longitude: Double?,
                               @Query("shippingDestination") shippingDestination: Int?,
                               @Query("shopNumber") shopNumber: Int?,
                               @Query("query") query: String?,
                               @Query("scanAndGoEnabled") scanAndGoEnabled: Boolean?,
                               @Query("count") count: Int? = null): Response<BaseServerResponseV5<List<ShopInformationV5>>>

    @GET("shops/v6/shops")
    suspend fun loadShopsAsyncNew(@Query("latitude") latitude: Double?,
                                  @Query("longitude") longitude: Double?,
                                  @Query("shippingDestination") shippingDestination: Int?,
                                  @Query("shopNumber") shopNumber: Int?,
                                  @Query("query") query: String?,
                                  @Query("scanAndGoEnabled") scanAndGoEnabled: Boolean?,
                                  @Query("count") count: Int? = null): Response<BaseServerResponseV5<List<ShopInformation>>>

    /**
     * The shop number is a path segment, so it selects one shop rather than filtering a list.
     */
    @GET("shops/v5/shops/{shopNumber}")
    suspend fun loadShopByNumberAsync(@Path("shopNumber") shopNumber: Int?): Response<BaseServerResponseV5<ShopInformationV5>>

    @GET("shops/v6/shops/{shopNumber}")
    suspend fun loadShopByNumberAsyncNew(@Path("shopNumber") shopNumber: Int?): Response<BaseServerResponseV5<ShopInformation>>

    /**
     * Returns a Deferred that the caller awaits. getShelvesSuspend sends the same request as a
     * suspend function returning Response.
     */
    @POST("shops/v5/shops/{shopNumber}/shelves")
    fun getShelvesAsync(@Path("shopNumber") shopNumber: Int,
                        @Body productsItemBody: ProductsItemBody): Deferred<ProductShelvesList>

    @POST("shops/v5/shops/{shopNumber}/shelves")
    suspend fun getShelvesSuspend(@Path("shopNumber") shopNumber: Int,
                                  @Body productsItemBody: ProductsItemBody): Response<ProductShelvesList>
}
