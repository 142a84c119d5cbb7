/*
 * Declares Retrofit endpoints for delivery-form and saved-shipping data, all as suspend functions
 * that return the decoded body directly, so a non-2xx status surfaces as an exception rather than
 * a value. The form and saved-list endpoints are declared twice, each pair decoding the same path
 * into different model types.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm
import pl.com.ralmetra.centauros.checkoutV6.model.InvoiceMessage

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShippingDaoAsync {

    @GET("shipping/DELIVERY/{typeId}/form")
    suspend fun shippingForm(
        @Path("typeId") typeId: Int,
        @Query("CartItemPrice") cartItemPrice: Double? = null
    ): BaseServerResponse<List<FormField>>

    @GET("user/shipping/list")
    suspend fun getShippingSaveList(): BaseServerResponse<List<SavedForm>>

    /**
     * Same request as shippingForm but decoded into the shipping-package FormField response type;
     * a null cartItemPrice makes Retrofit leave the query parameter out entirely.
     */
    @GET("shipping/DELIVERY/{typeId}/form")
    suspend fun shippingFormAsync(
        @Path("typeId") typeId: Int,
        @Query("CartItemPrice") cartItemPrice: Double? = null
    ): pl.com.ralmetra.centauros.shipping.model.FormField.ListServerResponse

    @GET("user/shipping/list")
    suspend fun getShippingSaveListAsync(): BaseServerResponse<List<pl.com.ralmetra.centauros.shipping.model.SavedForm>>

    @GET("shipping/messages")
    suspend fun getInvoiceMessages(@Query("CartItemPrice") cartItemPrice: Double): BaseServerResponse<List<InvoiceMessage>>

}
