/*
 * Body for deleteAccount, carrying the user's password to confirm account deletion.
 */
package co.lorralor.pointsavatar.service.user

data class PasswordBody(
    val password: String,
)
