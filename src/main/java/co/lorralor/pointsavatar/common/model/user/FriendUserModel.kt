/*
 * Holds another user's avatar URLs, points, last check-in, ranking and friend count.
 */
package co.lorralor.pointsavatar.common.model.user

/**
 * friendshipStatus is a settable String, not the FriendshipStatus enum, and defaults to null.
 */
data class FriendUserModel (
    val avatarImageSmallUrl: String?,
    val avatarImageFullUrl: String?,
    val id: Long,
    val totalPointsGained: Int = 0,
    val individualPointsBalance: Int,
    val lastCheckInDate: String?,
    val nick: String,
    val rankingPlace: Int?,
    val totalFriends: Int,
    var friendshipStatus: String? = null
)
