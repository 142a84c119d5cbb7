/*
 * Selects how UserStatsView is used; TOP_BAR_GUIDE also allows the fallback user.
 */
package co.lorralor.pointsavatar.root.view

enum class UserStatsViewDisplayPurpose {
    USER_DETAILS,
    TOP_BAR,
    TOP_BAR_GUIDE,
}
