/*
 * Pairs a display string resource id with its sort query value.
 */
package co.lorralor.pointsavatar.friends.viewModel

data class FriendsSortModel(
    val resource: Int,
    val queryString: String
)
