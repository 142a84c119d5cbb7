/*
 * Request body holding one token string for a token refresh call.
 */
package co.lorralor.pointsavatar.service.authentication

data class ClientsRefreshTokenBody(val token: String)
