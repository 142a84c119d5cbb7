/*
 * Holds a failed response's nullable error codes, external status code and registration token.
 */
package co.lorralor.pointsavatar.common.view

data class UniqueErrorCodeResponse(
    val errors: List<Int>?,
    val externalErrorStatusCode: Int?,
    val registrationToken: String?
)
