package co.lorralor.pointsavatar.common.model

import co.lorralor.pointsavatar.common.service.ServiceConstants

fun getMainAuthInternalUrlPartWithVersioning(model: EnvironmentTypeModel): String =
    model.mainAuthInternalUrlPart + ServiceConstants.CURRENT_API_VERSION

/**
 * Without a game URL, game calls go to the auth URL.
 */
fun getMainGameInternalUrlPartWithVersioning(model: EnvironmentTypeModel): String =
    (model.mainGameInternalUrlPart ?: model.mainAuthInternalUrlPart) + ServiceConstants.CURRENT_API_VERSION
