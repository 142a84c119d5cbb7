/*
 * Retrofit endpoints of the gift card service, in two groups. The first covers ordering cards:
 * messages, images, form fields, the category tile, the order summary, an order's card history and
 * changing an order's payment method. The second covers the user's saved cards: listing, adding,
 * removing, details and the FAQ for a way of adding a card. getGiftCardMessages,
 * getGiftCardsHistory and getSummaryAsync return their bodies directly and so throw on a non-2xx
 * reply; the rest return Response and leave status checks to the caller.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.checkout.model.AddUserGiftCardBody
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.checkout.model.GiftCardListResponse
import pl.com.ralmetra.centauros.giftcard.model.ChangePaymentMethod
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.giftcard.model.GiftCardImageCard
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessage
import pl.com.ralmetra.centauros.giftcard.model.GiftCardResponse
import pl.com.ralmetra.centauros.giftcard.model.GiftCardTile
import pl.com.ralmetra.centauros.giftcard.model.GiftCards
import pl.com.ralmetra.centauros.giftcard.model.GiftCardsHistory
import pl.com.ralmetra.centauros.profilePayments.model.FaqsResponse
import pl.com.ralmetra.centauros.profilePayments.model.GiftCardDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface GiftCardDao {

    @GET("giftcards/v5/messages")
    suspend fun getGiftCardMessages(): BaseServerResponseV5<List<GiftCardMessage>>

    /**
     * An order is addressed by its id plus its token, both as path segments; changeMethodPayment
     * locates the order by the same pair.
     */
    @GET("giftcards/v5/orders/{orderId}/{orderToken}/cards")
    suspend fun getGiftCardsHistory(@Path("orderId") orderId: Int,
                                    @Path("orderToken") orderToken: String): BaseServerResponseV5<List<GiftCardsHistory>>

    @PUT("giftcards/v5/orders/{orderId}/{orderToken}/payment")
    suspend fun changeMethodPayment(@Path("orderId") orderId: Int,
                                    @Path("orderToken") orderToken: String,
                                    @Body changePaymentMethod: ChangePaymentMethod): Response<Any>

    @GET("giftcards/v5/images")
    suspend fun getGiftCardImages(): Response<BaseServerResponseV5<List<GiftCardImageCard>>>

    @GET("giftcards/v5/form")
    suspend fun getFormFields(): Response<BaseServerResponseV5<List<GiftCardFormField>>>

    /**
     * This is a POST that sends the GiftCards in the body and parses the reply as
     * GiftCardResponse.
     */
    @POST("giftcards/v5/orders")
    suspend fun getSummaryAsync(@Body giftCards: GiftCards): BaseServerResponseV5<GiftCardResponse>

    @GET("giftcards/v5/category")
    suspend fun getGiftCardCategory(): Response<BaseServerResponseV5<GiftCardTile>>

    /**
     * The saved-card endpoints return their models without the BaseServerResponseV5 envelope used
     * by the ordering endpoints above.
     */
    @GET("giftcards/v5/user/cards")
    suspend fun getUserCards(): Response<GiftCardListResponse>

    @POST("giftcards/v5/user/cards")
    suspend fun addUserCard(@Body body: AddUserGiftCardBody): Response<GiftCardItem>

    @DELETE("giftcards/v5/user/cards/{cardId}")
    suspend fun removeUserCard(@Path("cardId") cardId: Int): Response<Any>

    @GET("giftcards/v5/user/cards/{cardId}")
    suspend fun getUserCardDetails(@Path("cardId") cardId: Int): Response<GiftCardDetails>

    @GET("giftcards/v5/cardAddTypes/{cardAddTypeId}/faqs")
    suspend fun getUserCardFaqs(@Path("cardAddTypeId") cardAddTypeId: Int): Response<FaqsResponse>
}
