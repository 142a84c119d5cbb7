/*
 * Single-field data class holding the new email value.
 */
package pl.com.ralmetra.centauros.profile.model

data class ChangeEmailBody(
    val newEmail: String
)
