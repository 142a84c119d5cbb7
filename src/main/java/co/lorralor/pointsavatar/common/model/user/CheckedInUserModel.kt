/*
 * Models a checked-in user with avatar URLs, points, friend count, ranking place and last check-in
 * shop and coordinates.
 */
package co.lorralor.pointsavatar.common.model.user

import com.squareup.moshi.Json

data class CheckedInUserModel(
        val avatarImageSmallUrl: String?,
        val avatarImageMediumUrl: String?,
        val avatarImageFullUrl: String?,
        val id: Long,
        val individualPointsBalance: Int,
        @Json val isCheckedInShop: Boolean,
        val lastCheckInDate: String,
        val lastCheckInLatitude: Double,
        val lastCheckInLongitude: Double,
        val lastCheckInShopNumber: Int,
        val nick: String,
        val rankingPlace: Int?,
        val totalFriends: Int,
        val totalPointsGained: Int,
        var friendshipStatus: String? = null
)
