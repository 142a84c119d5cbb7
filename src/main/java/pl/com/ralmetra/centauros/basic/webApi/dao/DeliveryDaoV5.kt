/*
 * Retrofit endpoints of the V5 deliveries service: discounts and delivery options computed from a
 * DeliveriesBody, general messages, the cities for a postal code, the last delivery, product tiles
 * and the deliveries available for an order type. All are suspend functions. Only the postal-code
 * lookup returns its body directly, so only it throws on a non-2xx reply; the others return
 * Response.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basket.model.DeliveriesBody
import pl.com.ralmetra.centauros.checkout.model.DeliveriesResponse
import pl.com.ralmetra.centauros.checkout.model.LastDelivery
import pl.com.ralmetra.centauros.checkout.model.ZipCodeResponse
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryMessages
import pl.com.ralmetra.centauros.delivery.model.AvailableDeliveryResponse
import pl.com.ralmetra.centauros.delivery.model.DiscountsResponse
import pl.com.ralmetra.centauros.delivery.model.ProductTiles
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DeliveryDaoV5 {

    @POST("deliveries/v5/discounts")
    suspend fun getDiscounts(@Body deliveriesBody: DeliveriesBody): Response<BaseServerResponseV5<DiscountsResponse>>

    @GET("deliveries/v5/messages")
    suspend fun getMessages(): Response<BaseServerResponseV5<List<DeliveryMessages>>>

    @POST("deliveries/v5/deliveries")
    suspend fun getDeliveries(@Body deliveriesBody: DeliveriesBody?): Response<BaseServerResponseV5<DeliveriesResponse>>

    /**
     * Returns ZipCodeResponse without the BaseServerResponseV5 envelope that the other endpoints
     * here use.
     */
    @GET("deliveries/v5/zipcodes/{zipCode}/cities")
    suspend fun getCityListFromZipCodeAsync(@Path("zipCode") zipCode: String?): ZipCodeResponse

    @GET("deliveries/v5/last")
    suspend fun getLastDelivery(): Response<BaseServerResponseV5<LastDelivery>>

    @GET("deliveries/v5/products/tiles")
    suspend fun getProductTiles(): Response<BaseServerResponseV5<ProductTiles>>

    @GET("deliveries/v5/available/{orderType}")
    suspend fun getAvailableAsync(@Path("orderType") orderType: Int): Response<BaseServerResponseV5<List<AvailableDeliveryResponse>>>
}
