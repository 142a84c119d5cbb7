/*
 * Posts a password reset body in one suspend request.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.resetpassword.ResetPasswordRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ResetPasswordDao {
  /**
   * The body is Void, so the Response status code alone shows the outcome.
   */
  @POST("usr/api/users/password")
  suspend fun resetPasswordAsync(
    @Body resetPasswordBody: ResetPasswordRequestBody
  ): Response<Void?>

}
