/*
 * Maps a points-change info type to an Ixlera event type string.
 */
package co.lorralor.pointsavatar.common.model.events.ixlera

enum class IxleraPointsChangedEventType(val typeName: String) {
    POINTS_SPENT("rosskiSpent"),
    POINTS_EARNED("rosskiEarned"),
    BONUS_RECEIVED("bonusReceived");

    companion object {
        fun fromAvatarModulePointsChangedInfoType(avatarModulePointsChangedInfoType: String): IxleraPointsChangedEventType {
            // Only the exact string "purchase" gives POINTS_SPENT; every other string, including
            // an empty one, gives POINTS_EARNED.
            return when (avatarModulePointsChangedInfoType) {
                "purchase" -> POINTS_SPENT
                else -> POINTS_EARNED
            }
        }
    }
}
