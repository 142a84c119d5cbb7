/*
 * Describes one bottom navigation entry; badgeCount defaults to null when omitted.
 */
package co.lorralor.pointsavatar.root.model

data class BottomNavigationItem(
    val title: String,
    val selectedIcon: Int,
    val unselectedIcon: Int,
    val hasNews: Boolean,
    val badgeCount: Int? = null
)
