package pl.com.ralmetra.centauros.notifications.model

/**
 * The push id of a server notification; its tag becomes the notification's pushIdTag.
 */
data class NotificationPushId(
    val tag: String
)
