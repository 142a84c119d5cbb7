/*
 * Reads the piggybank; a non-2xx reply returns a Response instead of throwing, and its data may be
 * null.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.settings.employee.model.Piggybank

import retrofit2.Response
import retrofit2.http.GET

interface EmployeeDao
{
    @GET("loyalty/piggybank")
    suspend fun getPiggyBank(): Response<BaseServerResponse<Piggybank?>>
}
