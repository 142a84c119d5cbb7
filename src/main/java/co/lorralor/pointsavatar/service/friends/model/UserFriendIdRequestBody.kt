/*
 * A body carrying a single userFriendId value, a Long identifier.
 */
package co.lorralor.pointsavatar.service.friends.model

data class UserFriendIdRequestBody(
    val userFriendId: Long
)
