/*
 * A customer's notification groups together with the unread message count.
 */
package pl.com.ralmetra.centauros.notifications.model

data class NotificationData(
    val customerId: CustomerId,
    val unreadMessagesQuantity: Int,
    val notificationsGroups: List<NotificationGroup>
)
