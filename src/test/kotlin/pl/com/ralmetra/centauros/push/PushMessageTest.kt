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
import pl.com.ralmetra.centauros.host.waitFor

/** A push message of the shop's campaign system arrives: the app shows it, and tapping it opens its target over the dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class PushMessageTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun aCouponsPushShowsANotificationThatOpensTheCoupons() {
        // the app's process name, as a phone sets it, so that WorkManager runs the app's work here (Robolectric leaves it null)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.applicationInfo.processName = app.packageName
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("shop@fcm.googleapis.com")
                .setData(mapOf("contentTitle" to "Nowe kupony", "message" to "Sprawdź kupony tygodnia", "activity" to "39"))
                .build()
        )
        val notifications = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("Nowe kupony", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Sprawdź kupony tygodnia", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(
            listOf(DashboardActivity::class.java.name, CouponsActivityRedesign::class.java.name),
            shadowOf(shown.contentIntent).savedIntents.map { it.component!!.className }
        )
    }
}
