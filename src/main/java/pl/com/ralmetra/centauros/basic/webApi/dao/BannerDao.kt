/*
 * Fetches mobile banners for one category of a banner page; both integer ids are substituted into
 * the path, and the Call must be executed or enqueued to send anything.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.banners.model.MobileBanner

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface BannerDao {
    @GET("bannerGroups/{pageId}/banners/mobile/categories/{categoryId}")
    fun getBannerForCategory(@Path("pageId") pageId: Int, @Path("categoryId") categoryId: Int) : Call<MobileBanner.ListServerResponse>
}
