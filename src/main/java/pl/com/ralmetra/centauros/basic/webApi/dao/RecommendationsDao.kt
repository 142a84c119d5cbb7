/*
 * Declares two recommendation requests: a suspend call for products that are running out, and a
 * Call for the most-viewed categories.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.categoryV6.model.MostViewedResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardShopExtraResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET

interface RecommendationsDao {

  /**
   * The leading slash resolves against the host root, so any path in the base URL is dropped.
   */
  @GET("/recommendations/Products/runningOut")
  suspend fun getRunningOutAsync(): Response<DashboardShopExtraResponse>

  @GET("/recommendations/Category/mostViewed")
  fun mostViewed(): Call<BaseServerResponseV5<MostViewedResponse>>

}
