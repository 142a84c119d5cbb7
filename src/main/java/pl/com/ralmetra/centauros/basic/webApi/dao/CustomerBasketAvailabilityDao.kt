/*
 * Retrofit endpoints that ask whether a basket's items are available in a given shop, in two
 * shapes: availability, with a single result, and availabilities, with a list result. Each shape
 * is offered as a GET that takes only the shop number and as a POST that also sends a
 * BodyCustomerBasketAvailability. The GET and POST of a shape share one Kotlin name and are told
 * apart by their parameters.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.checkoutV6.model.BodyCustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailabilities
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * A logged-in customer's basket is known to the server, so it is asked by shop number alone; a guest
 * sends the amounts of the local basket in the body.
 */
interface CustomerBasketAvailabilityDao {

    @GET("shopping/v5/shops/{shopNumber}/basket/availability")
    suspend fun getCustomerBasketAvailability(@Path("shopNumber") shopNumber: Int): Response<ResponseCustomerBasketAvailability>

    /**
     * Returns the same type as the GET form, so whichever form is chosen, the reply is handled by
     * the same code.
     */
    @POST("shopping/v5/shops/{shopNumber}/basket/availability")
    suspend fun getCustomerBasketAvailability(@Body body: BodyCustomerBasketAvailability,
                                              @Path("shopNumber") shopNumber: Int): Response<ResponseCustomerBasketAvailability>

    @GET("shopping/v5/shops/{shopNumber}/basket/availabilities")
    suspend fun getCustomerBasketAvailabilities(@Path("shopNumber") shopNumber: Int): Response<ResponseCustomerBasketAvailabilities>

    @POST("shopping/v5/shops/{shopNumber}/basket/availabilities")
    suspend fun getCustomerBasketAvailabilities(@Body body: BodyCustomerBasketAvailability,
                                                @Path("shopNumber") shopNumber: Int): Response<ResponseCustomerBasketAvailabilities>
}
