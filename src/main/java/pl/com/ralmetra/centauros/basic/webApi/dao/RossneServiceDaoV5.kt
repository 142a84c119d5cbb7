/*
 * Declares Retrofit Calls for the service config and for the promotions of one program.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.crm.model.ResultOfListOfPromotion
import pl.com.ralmetra.centauros.rossne.model.RossneEbookUrl
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

public interface RossneServiceDaoV5 {

  @GET("rossne-service/api/Config")
  fun getConfig(): Call<BaseServerResponseV5<RossneEbookUrl>>

  /**
   * Like getConfig, this returns a Call that sends nothing until the caller executes or enqueues
   * it.
   */
  @GET("rossne-service/api/Promotions")
  fun getPromotions(@Query("program") program: Int): Call<ResultOfListOfPromotion.ListServerResponse>

}
