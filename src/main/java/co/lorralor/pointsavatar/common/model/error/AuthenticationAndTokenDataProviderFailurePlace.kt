/*
 * Assigns codes 120 to 125. Register, login and forgot-password each get one code for a JSON-data
 * failure and one for a stored-data failure.
 */
package co.lorralor.pointsavatar.common.model.error

enum class AuthenticationAndTokenDataProviderFailurePlace(val raw: Int) {
    REGISTER_AUTH_JSON_DATA(raw = 120),
    REGISTER_AUTH_STORED_DATA(raw = 121),
    LOGIN_AUTH_JSON_DATA(raw = 122),
    LOGIN_AUTH_STORED_DATA(raw = 123),
    FORGOT_PASSWORD_JSON_DATA(raw = 124),
    FORGOT_PASSWORD_STORED_DATA(raw = 125)
}
