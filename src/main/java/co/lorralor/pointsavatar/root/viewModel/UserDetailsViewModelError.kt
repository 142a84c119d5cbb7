/*
 * Gives friend adding and deleting failures of the user details view model fixed internal codes
 * 1200 to 1203, each wrapped in InternalCodeWithLocalizedMessage.
 */
package co.lorralor.pointsavatar.root.viewModel

import co.lorralor.pointsavatar.common.model.error.InternalCodeWithLocalizedMessage

enum class UserDetailsViewModelError(val raw: InternalCodeWithLocalizedMessage) {
    START_ADDING_FRIEND_BY_ID_FAILURE(
        InternalCodeWithLocalizedMessage(1200)
    ),
    START_DELETING_FRIEND_BY_ID_FAILURE(
        InternalCodeWithLocalizedMessage(1201)
    ),
    /**
     * The stuck cases keep codes separate from the failures to start.
     */
    DELETING_FRIEND_BY_ID_STUCK(
        InternalCodeWithLocalizedMessage(1202)
    ),
    ADDING_FRIEND_BY_ID_STUCK(
        InternalCodeWithLocalizedMessage(1203)
    ),
}
