/*
 * Declares seven fixed user status constants with no fields or behavior.
 */
package co.lorralor.pointsavatar.common.model.user

enum class UserStatus {
    MYSELF,
    FRIEND,
    STRANGER,
    INVITATION_SENT,
    INVITATION_NOT_ACCEPTED,
    DELETED,
    OTHER
}
