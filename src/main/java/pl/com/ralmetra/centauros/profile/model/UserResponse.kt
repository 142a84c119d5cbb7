/*
 * Immutable serializable user record compared by all nine fields; sex is stored as an Int and date
 * of birth as a String.
 */
package pl.com.ralmetra.centauros.profile.model

import java.io.Serializable

data class UserResponse(
    val id: Int,
    val nick: String,
    val firstName: String,
    val lastName: String,
    val sex: Int,
    val dateOfBirth: String,
    val mobilePhone: String,
    val email: String,
    val phoneConfirmed: Boolean,
) : Serializable
