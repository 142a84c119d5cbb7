/*
 * Sends one reset-password request through the DAO and turns the reply into a UI message: null on
 * success, the server's error message on failure, or a fixed Polish "try again later" text if the
 * call throws.
 */
package pl.com.ralmetra.centauros.resetpassword

import com.google.gson.Gson
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.webApi.dao.ResetPasswordDao
import timber.log.Timber

class ResetPasswordUseCase @Inject constructor(
        private val resetPasswordDao: ResetPasswordDao
) {

    /**
     * Returns null on success, otherwise the error message to show.
     */
    suspend fun resetPassword(email: String?, token: String?, password: String?): String? {
        try {
            // The email argument is sent as the login field.
            val response = resetPasswordDao.resetPasswordAsync(ResetPasswordRequestBody(email, token, password))
            if (response.isSuccessful) {
                return null
            }
            val errorJsonString = response.errorBody()?.string()
            val errorBody = errorJsonString?.let { Gson().fromJson(it, ServerError::class.java) }
            // Gives an empty string, not null, when the error body or its message is missing, so
            // callers still see a failure.
            return errorBody?.message ?: ""
        } catch (e: Exception) {
            // Network and parsing exceptions are logged and fall through to the fixed message.
            Timber.w(e)
        }
        return "Spróbuj ponownie później"
    }
}
