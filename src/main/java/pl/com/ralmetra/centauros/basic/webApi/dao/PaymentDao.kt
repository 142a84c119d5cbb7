/*
 * Lists Call-based payment requests: choosing an operator for a bank and group, deleting a saved
 * card, listing pay methods for a group and listing payment tiles. Each method returns a Call, so
 * no request is sent until the caller executes or enqueues it, and each Call can be run only once.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.payU.model.CardDeletionRequest
import pl.com.ralmetra.centauros.payU.model.DeleteCardResponse
import pl.com.ralmetra.centauros.payU.model.TransactionAvailablePayMethods

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentDao {

    @GET("payments/randomtype")
    fun nextOperator(@Query("bankID")bankID: Int,
                     @Query("groupID")groupID: Int,
                     @Query("isMobile")isMobile: Boolean): Call<BaseServerResponse.IntBaseServerResponse>

    @POST("orders/PayUCardDeletion")
    fun deleteCard(@Body cardDeletionRequest: CardDeletionRequest): Call<BaseServerResponse<List<DeleteCardResponse>>>

    /**
     * The groupId placeholder is bound to the lower-case groupid parameter; only the annotation
     * value has to match the path, not the Kotlin name.
     */
    @GET("payments/payobjects/{groupId}")
    fun getPaymentMethods(@Path("groupId")groupid: Int,
                          @Query("isMobile")isMobile: Boolean): Call<BaseServerResponse<TransactionAvailablePayMethods>>

    /**
     * version and orderPrice are nullable and are left out of the query when null.
     */
    @GET("payments/available/tiles")
    fun getPaymentTiles(@Query("orderType") orderType: Int,
                        @Query("isMobile") isMobile: Boolean,
                        @Query("v") version: String?,
                        @Query("orderPrice") orderPrice: Double?): Call<PaymentTile.ListServerResponse>
}
