/*
 * Three Call-based shipping endpoints: the saved address forms, invoice messages for a cart value,
 * and updating a saved address by id. Each Call runs only when it is executed or enqueued.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.checkoutV6.model.AddressDelivery
import pl.com.ralmetra.centauros.checkoutV6.model.InvoiceMessage
import pl.com.ralmetra.centauros.shipping.model.SavedForm
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Call forms of the shipping service that ShippingDaoAsync reaches with coroutines.
 */
interface ShippingDao {

    @GET("user/shipping/list")
    fun shippingSaveList(): Call<BaseServerResponse<List<SavedForm>>>

    /**
     * The cart value is sent as the CartItemPrice query, e.g. 49.99 becomes CartItemPrice=49.99.
     */
    @GET("shipping/messages")
    fun getInvoiceMessages(@Query("CartItemPrice") cartItemPrice: Double): Call<BaseServerResponse<List<InvoiceMessage>>>

    @PUT("user/shipping/list/{id}")
    fun updateShippingList(@Path("id") id: Int,
                           @Body addressDelivery: AddressDelivery): Call<BaseServerResponse<Any>>
}
