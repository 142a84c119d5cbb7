/*
 * Declares basket endpoints under basket/api/Basket, relative to the base URL: read the basket,
 * add one or many items, remove one or all items, and update the order token. Most methods return
 * a Call, one returns a Deferred and the token update suspends, so callers must use the matching
 * style for each.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import kotlinx.coroutines.Deferred

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.model.CustomerBasketResponse
import pl.com.ralmetra.centauros.checkoutV6.model.UpdateOrderTokenBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

interface BasketDao {
    @GET("basket/api/Basket")
    fun getBasket(): Call<CustomerBasketResponse.ServerResponse>

    /**
     * Retrofit can build this method only when a call adapter factory for Deferred is registered
     * on the Retrofit instance; without one, creating the method fails.
     */
    @GET("basket/api/Basket")
    fun getBasketDeferred(): Deferred<CustomerBasketResponse.ServerResponse>

    @POST("basket/api/Basket/item")
    fun addProduct(@Body basketItem: BasketItem): Call<BaseServerResponseV5<String>>

    @DELETE("basket/api/Basket")
    fun deleteAllProducts(): Call<BaseServerResponseV5<Any>>

    @POST("basket/api/Basket/items")
    fun addProducts(@Body basketItems: List<BasketItem>): Call<BaseServerResponseV5<String>>

    @HTTP(method = "DELETE", path = "basket/api/Basket/item", hasBody = true)
    fun deleteProduct(@Body basketItems: BasketItem): Call<BaseServerResponseV5<String>>

    @PUT("basket/api/Basket")
    suspend fun updateToken(@Body token: UpdateOrderTokenBody?): Response<BaseServerResponseV5<Any>>

}
