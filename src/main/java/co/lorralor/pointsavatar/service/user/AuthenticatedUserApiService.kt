package co.lorralor.pointsavatar.service.user

import co.lorralor.pointsavatar.common.model.user.AnonymizationOptions
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Agreement and nickname calls return Response<Unit>, so their outcome is read only from the
 * status code, with no parsed body.
 */
interface AuthenticatedUserApiService {
    /**
     * Set agreement data for the current user.
     *
     * @param putAgreementsBody Agreement data.
     */
    @PUT("user/agreements")
    suspend fun putAgreements(@Body putAgreementsBody: AnonymizationOptions): Response<Unit>

    /**
     * Post user's nickname.
     *
     * @param postUserRequestBody Request body.
     */
    @POST("user")
    suspend fun postUser(@Body postUserRequestBody: PostUserRequestBody): Response<Unit>

    /**
     * Get user's info.
     *
     * @return User info.
     */
    @GET("user")
    suspend fun getUserInfo(): Response<DashboardUserDataModel>
}
