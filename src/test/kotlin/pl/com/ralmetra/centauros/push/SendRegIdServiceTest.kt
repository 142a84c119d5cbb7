package pl.com.ralmetra.centauros.push

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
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
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * A new push token from Firebase: the messaging service keeps it and starts SendRegIdService, which registers the
 * device with the token as its registration id, for the user signed in on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SendRegIdServiceTest {
    @get:Rule val api = StandInApi()

    @Test
    fun newTokenIsRegisteredWithTheShop() {
        val login = signIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        generateSequence { shadowOf(app).nextStartedService }.count() // what the sign-in started, before a token was there
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == SendRegIdService::class.java.name }
        Robolectric.buildService(SendRegIdService::class.java, start).create().startCommand(0, 1)

        val devices = devices()
        waitFor { devices.values.any { it.get("registrationId").asString == "fcm-token-1" } }
        val device = devices.values.single()
        assertEquals("Android", device.get("os").asString)
        assertEquals(login.userId, device.get("userId").asInt)
    }

    /** The devices the stand-in now holds. */
    @Suppress("UNCHECKED_CAST")
    private fun devices() = api.state("devices") as Map<String, JsonObject>
}
