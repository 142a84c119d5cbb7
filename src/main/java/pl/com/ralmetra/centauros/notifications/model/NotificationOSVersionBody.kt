/*
 * Request body carrying the OS version, with the OS name defaulting to "Android".
 */
package pl.com.ralmetra.centauros.notifications.model

data class NotificationOSVersionBody(
        val osVersion: String?,
        val os: String = "Android"
)
