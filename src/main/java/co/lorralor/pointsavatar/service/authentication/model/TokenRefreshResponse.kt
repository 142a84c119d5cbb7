/*
 * Sign-in and registration response; SerializedName maps the JSON keys token and refreshToken onto
 * differently named properties.
 */
package co.lorralor.pointsavatar.service.authentication.model

import com.google.gson.annotations.SerializedName

data class TokenRefreshResponse(
        @SerializedName("token")
        val jwtTokenModel: TokenModel,
        @SerializedName("refreshToken")
        val refreshTokenModel: TokenModel,
)
