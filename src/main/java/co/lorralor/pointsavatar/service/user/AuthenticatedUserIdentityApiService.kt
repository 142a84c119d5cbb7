package co.lorralor.pointsavatar.service.user

import co.lorralor.pointsavatar.service.authentication.model.ChangePasswordBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Account deletion uses POST, not DELETE, with the password in the body as confirmation; outcomes
 * come only from status codes.
 */
interface AuthenticatedUserIdentityApiService {
    /**
     * Delete user's account.
     *
     * @param passwordBody User's password for confirmation.
     */
    @POST("identity/delete-user")
    suspend fun deleteAccount(@Body passwordBody: PasswordBody): Response<Unit>

    /**
     * Change user's current password.
     *
     * @param resetPasswordBody Passwords.
     */
    @POST("identity/password-change")
    suspend fun changePassword(@Body resetPasswordBody: ChangePasswordBody): Response<Unit>
}
