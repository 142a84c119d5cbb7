/*
 * Registers the app's two notification channels every time a NotificationHelper is constructed, so
 * the channel ids exist before anything posts to them. The init block gets the system
 * NotificationManager through a lazily cached getter and passes it the channels built by the two
 * private factories.
 */
package pl.com.ralmetra.centauros.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color

private const val NOTIFICATION_PRIMARY_CHANNEL_NAME = "Powiadomienia"
private const val NOTIFICATION_SECONDARY_CHANNEL_NAME = "Aplikacja w tle"

class NotificationHelper(base: Context) : ContextWrapper(base) {

    companion object {
        const val PRIMARY_CHANNEL = "default"
        const val SECONDARY_CHANNEL = "second"
    }

    /**
     * Declared above init so its null initializer runs first and does not overwrite the manager
     * that getManager caches during init.
     */
    private var manager: NotificationManager? = null

    /**
     * Creating a channel whose id already exists keeps the importance and other settings the user
     * has changed, and only updates the name.
     */
    init {
        getManager().createNotificationChannel(initPrimaryChannel())
        getManager().createNotificationChannel(initSecondaryChannel())
    }

    private fun getManager(): NotificationManager {
        if (manager == null) {
            manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        return manager as NotificationManager
    }

    /**
     * High importance allows heads-up display; the channel also shows a badge and its
     * notifications in full on the lock screen.
     */
    private fun initPrimaryChannel(): NotificationChannel {
        return NotificationChannel(
            PRIMARY_CHANNEL,
            NOTIFICATION_PRIMARY_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            lightColor = Color.GREEN
            setShowBadge(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
    }

    /**
     * Minimum importance keeps this channel's notifications silent and out of the status bar.
     */
    private fun initSecondaryChannel(): NotificationChannel {
        return NotificationChannel(
            SECONDARY_CHANNEL,
            NOTIFICATION_SECONDARY_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_MIN
        ).apply {
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
    }
}
