/*
 * A notification's title, with an optional message, picture URL, icon and campaign id.
 */
package pl.com.ralmetra.centauros.notifications.model

data class NotificationContent(
    val title: String,
    val message: String?,
    val pictureUrl: String?,
    val icon: String?,
    val campaignId: String?
)
