/*
 * Declares content endpoints for a published list, a published item by id and a preview item by
 * token; each returns a Call that sends nothing until it is executed or enqueued.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.inspiration.model.ContentsResponse
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentDao {

    /**
     * skip and categoryId default to null and are then left out of the query, and device defaults
     * to Mobile; page, pageSize and searchText must always be supplied.
     */
    @GET("content/v2/api/Contents/Published")
    fun getContents(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("skip") skip: Int? = null,
        @Query("searchText") searchText: String,
        @Query("device") device: String = "Mobile",
        @Query("categoryId") categoryId: Int?=null
    ): Call<ContentsResponse>

    @GET("content/v2/api/Contents/Published/{id}")
    fun getContent(
        @Path("id") id : Int ,
        @Query("language") lang: String
    ): Call<InspirationContentModel>

    /**
     * Retrofit URL-encodes the preview token into a path segment, and the language is sent as a
     * query parameter, as in getContent.
     */
    @GET("content/v2/api/Contents/Preview/{token}")
    fun getContentWithToken(
        @Path("token") token: String,
        @Query("language") lang: String
    ): Call<InspirationContentModel>
}
