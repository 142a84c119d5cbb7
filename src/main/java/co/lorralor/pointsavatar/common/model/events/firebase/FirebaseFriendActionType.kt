/*
 * Kinds of friend action, each paired with its lowercase raw string.
 */
package co.lorralor.pointsavatar.common.model.events.firebase

enum class FirebaseFriendActionType(val rawValue: String) {
    INVITE("invite"),
    ACCEPT("accept"),
    DELETE("delete")
}
