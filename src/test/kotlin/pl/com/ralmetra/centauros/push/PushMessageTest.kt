/*
 * Signs a user in and lets WorkManager run in this process. It then hands
 * MyFirebaseMessagingService a message tagged "n-kupon" and waits for exactly one notification,
 * checking its title and text. It checks that the notification's content intent holds the
 * dashboard and the coupons screen in that order. It then builds the coupons screen from the last
 * of those intents, as a tap would, and polls the user's notifications until the message tagged
 * "n-kupon" reads as "Read".
 */
package pl.com.ralmetra.centauros.push

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.test.core.app.ApplicationProvider
import pl.com.ralmetra.centauros.coupon.CouponsActivityRedesign
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import org.json.JSONObject

/**
 * A push message of the shop's campaign system arrives: the app shows it, and tapping it opens its target over the dashboard,
 * which tells the shop that the message was opened: the user's message centre reads it as read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class PushMessageTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun aCouponsPushShowsANotificationThatOpensTheCoupons() {
        val token = signIn().authTokenV5
        // the app's process name, as a phone sets it, so that WorkManager runs the app's work here (Robolectric leaves it null)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.applicationInfo.processName = app.packageName
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The data map carries a title, a message, an activity value of "39" and a tag. The tag is
        // what the message centre lookup below matches on.
        service.onMessageReceived(
            RemoteMessage.Builder("shop@fcm.googleapis.com")
                .setData(mapOf("contentTitle" to "Nowe kupony", "message" to "Sprawdź kupony tygodnia", "activity" to "39", "tag" to "n-kupon"))
                .build()
        )
        // The shadow of the system NotificationManager records every notification posted, so the
        // test can read the one the service showed.
        val notifications = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor { notifications.allNotifications.isNotEmpty() }
        // single() fails if more than one notification was posted, so the push must show exactly
        // one.
        val shown = notifications.allNotifications.single()
        assertEquals("Nowe kupony", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Sprawdź kupony tygodnia", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        // The saved intents are listed in order: the dashboard comes first and the coupons screen
        // is on top of it.
        assertEquals(
            listOf(DashboardActivity::class.java.name, CouponsActivityRedesign::class.java.name),
            shadowOf(shown.contentIntent).savedIntents.map { it.component!!.className }
        )

        // Only the last saved intent, the coupons screen, is built. Opening it is what reports the
        // message as opened.
        Robolectric.buildActivity(CouponsActivityRedesign::class.java, shadowOf(shown.contentIntent).savedIntents.last()).setup()
        // Flattens the notifications of every group into one list, picks the single one tagged
        // "n-kupon" and returns its actualState. A second match with that tag makes single()
        // throw.
        fun state() = (api.call("GET", "notifications/Notifications", token = token) as JSONObject).getJSONArray("notificationsGroups")
            .let { groups -> (0 until groups.length()).flatMap { g -> groups.getJSONObject(g).getJSONArray("notifications").let { n -> (0 until n.length()).map { n.getJSONObject(it) } } } }
            .single { it.getJSONObject("pushId").getString("tag") == "n-kupon" }.getJSONObject("stateHistory").getString("actualState")
        // The state changes after the coupons screen's report reaches the shop, so the test waits
        // for "Read" instead of reading it once.
        waitFor { state() == "Read" }
    }
}
