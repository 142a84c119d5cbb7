/*
 * Loads one regulation by its id in a single suspend request.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.RegulationResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface RegulationsDao {

  /**
   * The body is returned directly, so a non-2xx status throws an exception.
   */
  @GET("/helpcenter/regulation-items/{regulationId}")
  suspend fun loadRegulations(
    @Path("regulationId") regulationId: String
  ): RegulationResponse

}
