package co.lorralor.pointsavatar.service.friends.model

import co.lorralor.pointsavatar.common.model.user.FriendUserModel

/**
 * totalCount is nullable, so callers must handle a response without a count.
 */
data class InvitationsResponse(
    /*
    Invitations to be your friend
    (from the point of view of the current user)
     */
    val data: List<FriendUserModel>,
    val totalCount: Int?
)
