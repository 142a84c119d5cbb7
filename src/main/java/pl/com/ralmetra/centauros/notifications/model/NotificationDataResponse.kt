/*
 * Same shape as NotificationData, but holding group responses instead of groups.
 */
package pl.com.ralmetra.centauros.notifications.model

data class NotificationDataResponse(
    val customerId: CustomerId,
    val unreadMessagesQuantity: Int,
    val notificationsGroups: List<NotificationGroupResponse>
)
