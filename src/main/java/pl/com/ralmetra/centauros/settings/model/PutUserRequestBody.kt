/*
 * Immutable, serializable user profile payload with names, a sex code, a birth date and a mobile
 * phone.
 */
package pl.com.ralmetra.centauros.settings.model

import java.io.Serializable
import java.util.Date

data class PutUserRequestBody (
    val firstName: String,
    val lastName: String,
    val sex: Int,
    val dateOfBirth: Date,
    val mobilePhone: String
) : Serializable
