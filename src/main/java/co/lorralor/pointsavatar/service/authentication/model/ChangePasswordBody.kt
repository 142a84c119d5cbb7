/*
 * Request body pairing the current password with its replacement.
 */
package co.lorralor.pointsavatar.service.authentication.model

data class ChangePasswordBody(
    val currentPassword: String,
    val newPassword: String,
)
