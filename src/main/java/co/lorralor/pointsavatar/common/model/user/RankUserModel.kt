/*
 * Holds one user's ranking entry as a data class, so equals, hashCode and copy cover every
 * constructor field.
 */
package co.lorralor.pointsavatar.common.model.user

/**
 * Only friendshipStatus is mutable, defaulting to null until assigned later.
 */
data class RankUserModel(val avatarImageSmallUrl: String?,
                        val avatarImageFullUrl: String?,
                        val id: Long,
                        val rankPoints: Int,
                        val nick: String,
                        val rankingPlace: Int?,
                        val totalFriends: Int,
                        val lastCheckInDate: String?,
                        val individualPointsBalance: Int,
                        val totalPointsGained: Int,
                        var friendshipStatus: String? = null
)
