/*
 * Reads the newsletter agreements and grants or withdraws one of them by tag. The read uses a v5
 * path without a user id. The PUT and DELETE share the path
 * users/{userId}/newsletterAgreements/{tagId} and differ only in the HTTP method.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.profile.model.UserAgreement

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface NewsletterDao {
    @GET("v5/users/newsletterAgreements")
    suspend fun newsletterAgreementsAsync(): Response<UserAgreement.ListServerResponse>

    @PUT("users/{userId}/newsletterAgreements/{tagId}")
    suspend fun putNewsletterAgreementsAsync(
        @Path("userId") userId: Int,
        @Path("tagId") tagId: Int
    ): Response<BaseServerResponse<Any>>

    @DELETE("users/{userId}/newsletterAgreements/{tagId}")
    suspend fun deleteNewsletterAgreementsAsync(
        @Path("userId") userId: Int,
        @Path("tagId") tagId: Int
    ): Response<BaseServerResponse<Any>>
}
