/*
 * Fetches the user's charity information from a path relative to the base URL, wrapped in
 * BaseServerResponse rather than the BaseServerResponseV5 used by other endpoints.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.model.CharityInfo

import retrofit2.Response
import retrofit2.http.GET

interface CharitiesDao {
    @GET("charities/userCharity")
    suspend fun getCharityInfoAsync(): Response<BaseServerResponse<CharityInfo>>
}
