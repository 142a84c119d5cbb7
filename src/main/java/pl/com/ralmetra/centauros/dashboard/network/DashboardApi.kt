/*
 * Declares the dashboard's HTTP endpoints under dashboards/api/mobile for Retrofit, which
 * generates the implementation from these annotations. Methods returning RxJava Single emit the
 * parsed body when subscribed, while suspend methods run when called from a coroutine. Suspend
 * methods that return the body directly throw on a non-2xx status. Those wrapped in Response hand
 * the status back so the caller must check it.
 */
package pl.com.ralmetra.centauros.dashboard.network

import io.reactivex.Single

import pl.com.ralmetra.centauros.bannerFullScreen.model.BannersFullScreenResponse
import pl.com.ralmetra.centauros.dashboard.domain.model.UsefulInShopResponse
import pl.com.ralmetra.centauros.dashboard.network.model.CardExtraDataBody
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardCapsulesResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeExtraDataResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductListResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardShopResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardWelcomeMessageResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DashboardApi {
    @GET("dashboards/api/mobile/capsules")
    suspend fun getCapsulesAsync(): DashboardCapsulesResponse

    @GET("dashboards/api/mobile/banner")
    suspend fun getBanner() : BannersFullScreenResponse

    @GET("dashboards/api/mobile/capsules ")
    fun getCapsules(): Single<DashboardCapsulesResponse>

    @GET("dashboards/api/mobile/capsules ")
    suspend fun getBannerDetails(): DashboardCapsulesResponse

    @GET("dashboards/api/mobile/cards/shop")
    fun getShopCards(): Single<DashboardShopResponse>

    /**
     * The Response wrapper means an error status does not throw here, so callers must check
     * isSuccessful before reading body(), which can be null.
     */
    @GET("dashboards/api/mobile/cards/new/home")
    suspend fun getHomeCardsAsync(): Response<DashboardHomeResponse>

    @GET("dashboards/api/mobile/v2/tiles")
    suspend fun getUsefulInShop(): Response<UsefulInShopResponse?>

    /**
     * previewDateTime is sent as given, without any format check.
     */
    @GET("dashboards/api/mobile/cards/new/home/preview")
    @Headers("x-api-key: ")
    suspend fun getHomeCardsFeatureAsync(@Query("previewDateTime") previewDateTime:String): Response<DashboardHomeResponse>

    @GET("dashboards/api/mobile/texts/welcome")
    fun getWelcomeMessage(): Single<DashboardWelcomeMessageResponse>

    @GET("dashboards/api/mobile/texts/welcome")
    suspend fun getWelcomeMessageAsync(): DashboardWelcomeMessageResponse

    /**
     * cardId fills the {id} path segment and shopNumber is appended as a query parameter.
     */
    @GET("dashboards/api/mobile/cards/{id}")
    suspend fun getProductListDetailsAsync(
        @Path(value="id") cardId: String,
        @Query("shopNumber") shopNumber: Int
    ): Response<DashboardProductListResponse>

    /**
     * Despite its name this is a POST, and cardExtraDataBody is serialized as the request body by
     * the converter Retrofit was built with.
     */
    @POST("dashboards/api/mobile/cards/new/v2/{id}")
    suspend fun getCardExtraDataAsync(
        @Path(value="id") cardId: String,
        @Query("shopNumber") shopNumber: Int,
        @Body  cardExtraDataBody:CardExtraDataBody
    ): Response<DashboardHomeExtraDataResponse>
}
