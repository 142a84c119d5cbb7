/*
 * Holds one user's avatar URLs, points, check-in state, ranking and friend count as a data class.
 * The Json annotation on the getter sets the check-in flag's key.
 */
package co.lorralor.pointsavatar.common.model.user

import com.squareup.moshi.Json

/**
 * Only agreements is var, so it alone can be replaced after construction.
 */
data class DashboardUserModel(
    val avatarImageSmallUrl: String?,
    val avatarImageMediumUrl: String?,
    val avatarImageFullUrl: String?,
    val id: Int,
    val individualPointsBalance: Int,
    @get:Json(name = "isCheckedInShop") val isCheckedInShop: Boolean,
    val lastCheckInDate: String?,
    val lastCheckInShopNumber: Int,
    val nick: String,
    val rankingPlace: Int?,
    val totalFriends: Int,
    var agreements: AnonymizationOptions?
)
