/*
 * Groups a user id and external token with optional JWT and refresh token models.
 */
package co.lorralor.pointsavatar.common.model

import co.lorralor.pointsavatar.service.authentication.model.TokenModel

data class CombinedUserAuthDataModel(
    val userId: Long,
    val clientsExternalToken: String,
    val moduleJwtTokenModel: TokenModel? = null,
    val moduleRefreshTokenModel: TokenModel? = null,
    var registrationToken: String? = null
)
