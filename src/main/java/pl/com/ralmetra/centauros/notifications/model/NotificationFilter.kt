/*
 * Filter option with a display name and type string, plus a selection flag.
 */
package pl.com.ralmetra.centauros.notifications.model

data class NotificationFilter(
    val name: String,
    val notificationFilterType: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var selected: Boolean = false
}
