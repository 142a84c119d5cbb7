/*
 * A serializable pair of a user id and a phone string.
 */
package pl.com.ralmetra.centauros.settings.model

import java.io.Serializable

data class PutPhoneRequestBody(
    val userId: Int,
    val phone: String
) : Serializable
