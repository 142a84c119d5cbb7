/*
 * Main screens with raw string names. getFirebaseEventName returns an event name for MAIN_RANK
 * only and null for the other three, so callers must handle null.
 */
package co.lorralor.pointsavatar.common.model.events.firebase

enum class ScreenName(val rawValue: String) {
    MAIN_MAP("mainMap"),
    MAIN_FRIENDS("mainFriends"),
    MAIN_RANK("mainRank"),
    MAIN_AVATAR("mainAvatar");

    fun getFirebaseEventName(): String? {
        return when (this) {
            MAIN_MAP -> null
            MAIN_FRIENDS -> null
            MAIN_RANK -> "ryoung_view_ranking"
            MAIN_AVATAR -> null
        }
    }

}
