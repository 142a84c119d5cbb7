/*
 * Serializable profile payload that adds a nickname, drops the phone and lets the birth date be
 * null.
 */
package pl.com.ralmetra.centauros.settings.model

import java.io.Serializable
import java.util.Date

data class PutUserRequestBodyV2 (
    val firstName: String,
    val lastName: String,
    val nickName: String,
    val sex: Int,
    val dateOfBirth: Date?,
) : Serializable
