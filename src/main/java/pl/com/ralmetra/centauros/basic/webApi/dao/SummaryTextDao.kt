/*
 * Fetches charity summary text. The isMobile=true query is fixed in the path, so callers pass no
 * arguments.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

import retrofit2.Call
import retrofit2.http.GET

interface SummaryTextDao {
    @GET("charities/summaryText?isMobile=true")
    fun getSummaryText(): Call<BaseServerResponse<String>>
}
