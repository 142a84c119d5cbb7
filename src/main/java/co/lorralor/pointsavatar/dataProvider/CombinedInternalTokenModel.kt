/*
 * Holds an optional JWT token and refresh token together as one value.
 */
package co.lorralor.pointsavatar.dataProvider

import co.lorralor.pointsavatar.service.authentication.model.TokenModel

data class CombinedInternalTokenModel(
        val jwtTokenModel: TokenModel?,
        val refreshTokenModel: TokenModel?
)
