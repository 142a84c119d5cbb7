/*
 * Actions a user details view can trigger: editing the avatar or opening privacy options.
 */
package co.lorralor.pointsavatar.map.view

enum class UserDetailsViewAction {
    EDIT_AVATAR,
    OPEN_PRIVACY_OPTIONS;
}
