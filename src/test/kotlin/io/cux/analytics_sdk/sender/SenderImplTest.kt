/*
 * Sends a custom event and an app-lifecycle payload through a SenderImpl with no socket connected.
 * It checks that each payload waits in its own queue, and that the custom event keeps its name,
 * its label and a payload value cut to 100 characters.
 */
package io.cux.analytics_sdk.sender

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.cux.analytics_sdk.customevents.EventsHandlerImpl
import io.cux.analytics_sdk.logger.CuxLogImpl
import io.cux.analytics_sdk.sender.network.ConnectionListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SenderImplTest {

    @Test
    fun customEventWaitsInItsQueueWhileTheSocketIsNotConnected() {
        val logger = CuxLogImpl()
        val customEvents = EventsHandlerImpl<CustomEventPayload>(logger)
        val sdkEvents = EventsHandlerImpl<Payload>(logger)
        // The handlers are passed in the order custom events, SDK payloads and a third handler, so
        // the test can read the first two queues directly.
        val sender = SenderImpl(
            logger,
            object : ConnectionListener { override fun onConnected() {} },
            ScreenshotSendingControllerImpl(logger),
            customEvents,
            sdkEvents,
            EventsHandlerImpl(logger)
        )
        sender.init(ApplicationProvider.getApplicationContext(), "0")

        sender.send(createCustomEventPayload("basket.add", mapOf("sku" to "x".repeat(150)), "promo", logger))
        sender.send(AppLifecyclePayload(true))

        // Each payload type goes to its own queue: one custom event and one SDK payload, with
        // nothing sent.
        assertEquals(1, customEvents.queueSize())
        assertEquals(1, sdkEvents.queueSize())
        val event = customEvents.popEvent()!!
        assertEquals("customEvent", event.action)
        assertEquals("basket.add", event.data["customEventName"])
        assertEquals("promo", event.data["customEventLabel"])
        // 150 x's come back as 100, so the value is cut to 100 characters on the way into the
        // queue.
        assertEquals(mapOf("sku" to "x".repeat(100)), event.data["payload"])
    }
}
