/*
 * Suspend forms of the payment endpoints, plus form fields and card addition. Two pairs share a
 * URL and differ only in the type the reply is parsed into: the two getPaymentMethods variants and
 * the two form-field calls. The suspend methods return bare bodies, so a non-2xx reply throws
 * HttpException.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import kotlinx.coroutines.Deferred

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.checkout.model.BankWithMessageResponse
import pl.com.ralmetra.centauros.giftcard.model.TransactionAvailablePayMethods
import pl.com.ralmetra.centauros.payU.model.CardDeletionRequest
import pl.com.ralmetra.centauros.payU.model.DeleteCardResponse
import pl.com.ralmetra.centauros.payU.model.PayUResponseFlatten
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.paymentCardList.model.CardBody
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.shipping.model.FormField

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentDaoAsync {

    @GET("payments/payobjects/{groupId}")
    suspend fun getPaymentMethods(
        @Path("groupId") groupId: Int,
        @Query("isMobile") isMobile: Boolean = true,
        @Query("orderValue") orderValue: Double = 0.0
    ): BaseServerResponse<TransactionAvailablePayMethods>

    /**
     * Sends the same request as getPaymentMethods but reads it into BankWithMessageResponse. With
     * the defaults, getPaymentMethodsWithMessage(4) sends isMobile=true&orderValue=0.0.
     */
    @GET("payments/payobjects/{groupId}")
    suspend fun getPaymentMethodsWithMessage(
        @Path("groupId") groupId: Int,
        @Query("isMobile") isMobile: Boolean = true,
        @Query("orderValue") orderValue: Double = 0.0
    ): BaseServerResponse<BankWithMessageResponse>

    /**
     * groupID defaults to PaymentGroup.BANK.id, so only the bank id must be given.
     */
    @GET("payments/randomtype")
    suspend fun randomOperator(@Query("bankID") bankID: Int,
                     @Query("groupID") paymentGroup: Int = PaymentGroup.BANK.id,
                     @Query("isMobile") isMobile: Boolean = true): BaseServerResponse<Int>

    @GET("payments/form")
    suspend fun getFormFields(): FormField.ListServerResponse

    /**
     * Reads the same form endpoint as getFormFields, but into a list of the checkout forms
     * FormField type inside the common envelope.
     */
    @GET("payments/form")
    suspend fun getFormFieldsNew(): BaseServerResponse<List<pl.com.ralmetra.centauros.checkout.forms.model.FormField>>

    /**
     * This is not a suspend function: it returns a Deferred, which Retrofit's built-in adapters
     * cannot produce. A Deferred call adapter must therefore be registered on the Retrofit
     * instance, and the caller awaits the result.
     */
    @POST("orders/addCard")
    fun addCardAsync(@Body cardBody: CardBody) : Deferred<BaseServerResponse<PayUResponseFlatten>>

    @POST("orders/PayUCardDeletion")
    suspend fun deleteCardAsync(@Body cardDeletionRequest: CardDeletionRequest): BaseServerResponse<List<DeleteCardResponse>>

    /**
     * With the defaults and both nullable values null, the request is
     * payments/available/tiles?orderType=1&isMobile=true.
     */
    @GET("payments/available/tiles")
    suspend fun getPaymentTiles(
        @Query("orderType") orderType: Int = 1,
        @Query("isMobile") isMobile: Boolean = true,
        @Query("v") version: String?,
        @Query("orderPrice") orderPrice: Double?
    ) : PaymentTile.ListServerResponse



}
