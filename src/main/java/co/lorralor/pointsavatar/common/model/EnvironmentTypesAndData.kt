package co.lorralor.pointsavatar.common.model

import co.lorralor.pointsavatar.common.service.ServiceConstants

/**
 * The version is concatenated directly, so every URL part must end with "/".
 */
val EnvironmentTypeModel.mainAuthInternalUrlPartWithVersioning: String
    get() = mainAuthInternalUrlPart + ServiceConstants.CURRENT_API_VERSION

// Falls back to the auth URL when no separate game URL is configured
val EnvironmentTypeModel.mainGameInternalUrlPartWithVersioning: String
    get() = mainGameInternalUrlPart?.let { mainGameInternalUrlPartNotNull ->
        mainGameInternalUrlPartNotNull + ServiceConstants.CURRENT_API_VERSION
    } ?: run {
        mainAuthInternalUrlPart + ServiceConstants.CURRENT_API_VERSION
    }
