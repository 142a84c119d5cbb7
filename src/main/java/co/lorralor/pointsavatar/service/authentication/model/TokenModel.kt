/*
 * A token string paired with its expiry value as a Long.
 */
package co.lorralor.pointsavatar.service.authentication.model

data class TokenModel(
    val token: String,
    val expiry: Long,
)
