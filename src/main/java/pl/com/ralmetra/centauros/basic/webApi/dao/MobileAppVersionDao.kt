/*
 * Checks an Android app version with the server; the body is returned directly, so HTTP errors
 * throw.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.versionCheck.model.CheckVersionModel

import retrofit2.http.GET
import retrofit2.http.Path

interface MobileAppVersionDao {
    @GET("/mobileappversioning/api/v1/app/android/{version}")
    suspend fun checkVersion(
        @Path("version") version: String,
    ) : CheckVersionModel
}
