/*
 * Checks the SDK state that the application's own startup leaves behind while
 * ShadowStartingInstrumentation is installed: the client key matches the first ixleraOptionsValue
 * entry, the SDK has a notification channel, the base URL is the configured one and there is no
 * push token.
 */
package com.ixlera.sdk.core

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.ixlera.sdk.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation

/** The in-app messaging SDK as the app's start builds it (CentaurosApp -> IxleraInitUseCase). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class IxleraAppStartTest {

    @Test
    fun appStartBuildsTheSdkWithItsKeyAndChannelAndRegistersNoPushWithoutAServer() {
        // No builder is called here. Robolectric creates the manifest's application before the
        // test runs, and that startup configures the SDK.
        val app = ApplicationProvider.getApplicationContext<Application>()

        assertEquals(app.resources.getStringArray(R.array.ixleraOptionsValue)[0], Ixlera.getClientApiKey())
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels
        // single fails the test if no channel has this id or if two channels share it.
        assertEquals("default", channels.single { it.id == "ixlera_default_channel_id" }.name)
        assertEquals("http://ixlera.example/", Ixlera.getBaseUrl())
        assertNull(TokenStore.getInstance().pushToken)
    }
}
