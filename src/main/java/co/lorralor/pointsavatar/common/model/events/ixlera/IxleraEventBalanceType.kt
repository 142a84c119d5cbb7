/*
 * Maps a points-change info type to a balance direction for Ixlera events.
 */
package co.lorralor.pointsavatar.common.model.events.ixlera

enum class IxleraEventBalanceType(val typeName: String) {
    PLUS("plus"),
    MINUS("minus");

    companion object {
        fun fromAvatarModulePointsChangedInfoType(avatarModulePointsChangedInfoType: String): IxleraEventBalanceType {
            // Only the exact string "purchase" gives MINUS; anything else gives PLUS.
            return when (avatarModulePointsChangedInfoType) {
                "purchase" -> MINUS
                else -> PLUS
            }
        }
    }
}
