/*
 * Holds the login, token and new password, each nullable and null by default, under those Gson
 * JSON keys.
 */
package pl.com.ralmetra.centauros.resetpassword

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequestBody(
    @SerializedName("login") val login: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("newPassword") val newPassword: String? = null
)
