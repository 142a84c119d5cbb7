/*
 * Fetches magazine data by catalog id; because the body is returned directly, a non-2xx reply
 * throws HttpException.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.promotion.model.BlatterMagazineResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface MagazineDao {
    @GET("/magazine/api/v1/data/{blatterCatalogId}")
    suspend fun getMagazine(
        @Path("blatterCatalogId") blatterCatalogId: String
    ): BlatterMagazineResponse
}
