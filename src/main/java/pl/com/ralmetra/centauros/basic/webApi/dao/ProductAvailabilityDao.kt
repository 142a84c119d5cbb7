/*
 * Requests product stock in shops in three ways: a search by text or location, a lookup of shops
 * nearest a shipping destination, and a suspend lookup for one destination. The first two return
 * Call and send nothing until executed or enqueued. For example, getProductAvailability(5) with
 * all defaults requests availability/shops/products/5/availability?shopQuantity=20, because the
 * null queries are dropped. The suspend lookup returns Response, so a failure status does not
 * throw.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.productAvailability.model.ProductAvailability
import pl.com.ralmetra.centauros.productAvailability.model.ProductSingleAvailability

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductAvailabilityDao {

    /**
     * shopNumber is sent as the shopNumber query parameter. Like the other null arguments, it is
     * omitted when null.
     */
    @GET("availability/shops/products/{productId}/availability")
    fun getProductAvailability(@Path("productId")productId: Int,
                               @Query("shopQuery")query: String? = null,
                               @Query("latitude") latitude: Double? = null,
                               @Query("longitude") longitude: Double? = null,
                               @Query("shopQuantity") shopQuantity: Int = 20,
                               @Query("shopNumber") shopNumber: String? = null): Call<ProductAvailability>

    /**
     * nearestShopQuantity defaults to 20 and, being a non-null Int, is always sent.
     */
    @GET("availability/shops/nearest/{shippingDestinationId}/products/{productId}/availability")
    fun getProductAvailabilityForProduct(@Path("shippingDestinationId") shippingDestination: Int,
                                         @Path("productId") productId: Int,
                                         @Query("nearestShopQuantity") nearestShopQuantity: Int = 20): Call<ProductAvailability>

    /**
     * Unlike the previous path, this one has no nearest segment before the destination id.
     */
    @GET("availability/shops/{shippingDestination}/products/{productId}/availability")
    suspend fun getAsyncSingleProductAvailability(@Path("shippingDestination") shippingDestination: Int,
                                             @Path("productId") productId: Int): Response<ProductSingleAvailability>
}
