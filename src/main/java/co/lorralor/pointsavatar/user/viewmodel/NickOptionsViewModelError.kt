/*
 * Error codes for the privacy save: the FAILURE values go with a failed response and the STUCK
 * values with a request that ended still Loading, for the options change first and then the user
 * reload.
 */
package co.lorralor.pointsavatar.user.viewmodel

import co.lorralor.pointsavatar.common.model.error.InternalCodeWithLocalizedMessage

enum class NickOptionsViewModelError(val raw: InternalCodeWithLocalizedMessage) {
    CHANGE_USER_OPTIONS_FAILURE(
        InternalCodeWithLocalizedMessage(
            1300
        )
    ),
    CHANGE_USER_OPTIONS_STUCK(
        InternalCodeWithLocalizedMessage(
            1301
        )
    ),
    GET_USER_FAILURE(
        InternalCodeWithLocalizedMessage(
            1302
        )
    ),
    GET_USER_STUCK(
        InternalCodeWithLocalizedMessage(
            1303
        )
    ),
}
