/*
 * Reads CSR summary and thanks data from charity/api/csr; both are suspend calls whose Retrofit
 * Response exposes the status before the body is read.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.csr.model.CsrSummaryResponse
import pl.com.ralmetra.centauros.csr.model.CsrThanksResponse

import retrofit2.Response
import retrofit2.http.GET

interface CharityDao {
    @GET("charity/api/csr/summary")
    suspend fun getCharitySummary(): Response<CsrSummaryResponse>

    @GET("charity/api/csr/thanks")
    suspend fun getCharityThanks(): Response<CsrThanksResponse>
}
