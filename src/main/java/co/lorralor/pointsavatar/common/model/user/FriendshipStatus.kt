/*
 * Lists the relation states toward another user and maps each to a UserStatus.
 */
package co.lorralor.pointsavatar.common.model.user

enum class FriendshipStatus {
    Friends,
    InvitationSent,
    InvitationNotAccepted,
    Deleted,
    Neutral;

    /**
     * The when has no else, so a new constant will not compile until mapped; Neutral becomes
     * STRANGER.
     */
    fun getUserStatus(): UserStatus {
        return when (this) {
            Friends -> UserStatus.FRIEND
            InvitationSent -> UserStatus.INVITATION_SENT
            InvitationNotAccepted -> UserStatus.INVITATION_NOT_ACCEPTED
            Deleted -> UserStatus.DELETED
            Neutral -> UserStatus.STRANGER
        }
    }
}
