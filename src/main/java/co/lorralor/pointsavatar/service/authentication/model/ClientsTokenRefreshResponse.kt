/*
 * Wraps the refreshed client token in a single data field.
 */
package co.lorralor.pointsavatar.service.authentication.model

data class ClientsTokenRefreshResponse(
        val data: TokenModel,
)
