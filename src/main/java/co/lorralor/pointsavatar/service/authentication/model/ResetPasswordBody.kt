/*
 * Request body holding the email address a password reset is sent for.
 */
package co.lorralor.pointsavatar.service.authentication.model

data class ResetPasswordBody(val email: String)
