package pl.com.ralmetra.centauros.push

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.huawei.hms.push.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor

/** A push of a Huawei phone (its data as Push Kit's JSON text) is shown as the app's notification. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class MyHmsMessagingServiceTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun aPushIsShown() {
        // the app's process name, as a phone sets it, so that WorkManager runs the app's work here (Robolectric leaves it null)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.applicationInfo.processName = app.packageName
        val service = Robolectric.buildService(MyHmsMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("contentTitle" to "Nowe kupony", "message" to "Sprawdź kupony tygodnia", "activity" to "39")))

        val notifications = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("Nowe kupony", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Sprawdź kupony tygodnia", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
    }
}
