/*
 * Gives each invitation-screen error case an InternalCodeWithLocalizedMessage numbered 1100 to
 * 1104 in declaration order. The view model passes raw into CombinedErrorData or Resource.Failure.
 */
package co.lorralor.pointsavatar.friends.viewModel

import co.lorralor.pointsavatar.common.model.error.InternalCodeWithLocalizedMessage

enum class InvitationViewModelError constructor(val raw: InternalCodeWithLocalizedMessage) {
    NO_FRIENDS_DATA_PROVIDER(
        InternalCodeWithLocalizedMessage(
            1100
        )
    ),
    EMPTY_SUGGESTED_FRIEND_ARRAY(
        InternalCodeWithLocalizedMessage(
            1101
        )
    ),
    /**
     * Reported by fetchingUserSync when the fetch result is not a Resource.
     */
    WRONG_FIND_USER_MAPPING(
        InternalCodeWithLocalizedMessage(
            1102
        )
    ),
    LOAD_FRIEND_INVITATION_IN_FETCH_INVITATION_FAILURE(
        InternalCodeWithLocalizedMessage(
            1103
        )
    ),
    GET_ONE_INVITATION_IN_ARRAY_STUCK(
        InternalCodeWithLocalizedMessage(
            1104
        )
    )
}
