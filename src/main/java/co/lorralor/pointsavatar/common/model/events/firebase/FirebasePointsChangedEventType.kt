/*
 * Maps a points-change info type to a Firebase event type string.
 */
package co.lorralor.pointsavatar.common.model.events.firebase

enum class FirebasePointsChangedEventType(val typeName: String) {
    PURCHASE("purchase"),
    PLAY_GAME("play_game");

    companion object {
        fun fromAvatarModulePointsChangedInfoType(avatarModulePointsChangedInfoType: String): FirebasePointsChangedEventType {
            // Only the exact string "purchase" yields PURCHASE; every other string, even an
            // unknown or empty one, yields PLAY_GAME.
            return when (avatarModulePointsChangedInfoType) {
                "purchase" -> PURCHASE
                else -> PLAY_GAME
            }
        }
    }
}
