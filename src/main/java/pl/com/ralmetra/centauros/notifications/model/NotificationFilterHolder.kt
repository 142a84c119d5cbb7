/*
 * Wraps a NotificationFilter as a BaseHolder list item with view type 0.
 */
package pl.com.ralmetra.centauros.notifications.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

data class NotificationFilterHolder(
    val notificationFilter: NotificationFilter
) : BaseHolder {
    override val viewType: Int = 0
    /**
     * Returns false for every item, so contents are never reported as equal.
     */
    override fun areContentsSame(newItem: Any): Boolean {
        return false
    }
}
