/*
 * Maps a points-change info type to the balance direction used in Firebase events.
 */
package co.lorralor.pointsavatar.common.model.events.firebase

enum class FirebaseEventBalanceType(val typeName: String) {
    PLUS("plus"),
    MINUS("minus");

    companion object {
        fun fromAvatarModulePointsChangedInfoType(avatarModulePointsChangedInfoType: String): FirebaseEventBalanceType {
            // Only the exact string "purchase" gives MINUS; any other value, including an empty
            // string, gives PLUS.
            return when (avatarModulePointsChangedInfoType) {
                "purchase" -> MINUS
                else -> PLUS
            }
        }
    }
}
