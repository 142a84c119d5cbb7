/*
 * Body sent to refreshToken carrying the current token pair; both fields accept null.
 */
package co.lorralor.pointsavatar.service.token

data class TokenRefreshBody(
    val token: String?,
    val refreshToken: String?,
)
