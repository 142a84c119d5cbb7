/*
 * Pairs a full-screen type with an optional, mutable refresh callback that defaults to null.
 */
package co.lorralor.pointsavatar.friends.model

data class FriendsFullScreenModel(
    val friendsFullScreenType: FriendsFullScreenType,
    var refreshNeeded: (() -> Unit)? = null
)
