/*
 * Holds the list of friends together with a total count that may be null.
 */
package co.lorralor.pointsavatar.service.friends.model

import co.lorralor.pointsavatar.common.model.user.FriendUserModel

data class ListOfFriendsData(
    val data: List<FriendUserModel>,
    val totalCount: Int?
)
