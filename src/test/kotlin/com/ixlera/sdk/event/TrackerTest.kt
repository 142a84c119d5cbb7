/*
 * Starts an HTTP server in the same process on a free loopback port and points the SDK at it
 * through Ixlera.Builder. It then sends a custom event with Tracker.send and requests a document
 * with Content.generateDocument. The server's handler puts each request's path and body into a
 * blocking queue. It answers paths containing "/documents/" with a fixed JSON document and all
 * other paths with "{}". The test thread reads the recorded requests from the queue, and a latch
 * waits for the document's asynchronous result.
 */
package com.ixlera.sdk.event

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.ixlera.sdk.client.Client
import com.ixlera.sdk.content.Content
import com.ixlera.sdk.content.model.document.Document
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.error.ApiError
import com.ixlera.sdk.event.model.CustomEvent
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackerTest {

    @Test
    fun eventsAndDocumentsGoThroughTheConfiguredServer() {
        val requests = LinkedBlockingQueue<Pair<String, String>>()
        // Port 0 lets the system pick a free port. The real port is read back from server.address
        // when the base URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests.add(exchange.requestURI.path to exchange.requestBody.readBytes().decodeToString())
            val answer = if (exchange.requestURI.path.contains("/documents/")) """{"slug":"offer","content":{"agreement":"1"}}""" else "{}"
            // The content length is the string's char count. It equals the byte count only because
            // both answers are ASCII.
            exchange.sendResponseHeaders(200, answer.length.toLong())
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        server.start()
        try {
            Ixlera.Builder.with(ApplicationProvider.getApplicationContext(), "key", "Example Shop")
                .baseUrl("http://127.0.0.1:${server.address.port}")
                .build()

            Tracker.send(CustomEvent("basket.add", "basket.add", TrackerParams.Builder().add("sku", 42).build()))

            // Waits up to 10 seconds for the first recorded request. If none arrives, poll returns
            // null and the !! fails the test. The path assertion requires the event batch to be
            // the first request the server sees.
            val (path, body) = requests.poll(10, TimeUnit.SECONDS)!!
            assertEquals("/v4/events/batch", path)
            val batch = Gson().fromJson(body, Map::class.java)
            assertEquals(Client.getUuid(), batch["clientUuid"])
            val event = (batch["events"] as List<*>)[0] as Map<*, *>
            assertEquals("basket.add", event["action"])
            // Gson reads an untyped JSON number as Double, so the Int 42 that was sent comes back
            // as 42.0.
            assertEquals(42.0, (event["params"] as Map<*, *>)["sku"])

            val latch = CountDownLatch(1)
            var document: Document? = null
            Content.generateDocument("offer").execute(
                DataActionListener { document = it; latch.countDown() },
                DataActionListener<ApiError> { latch.countDown() }
            )
            // Both listeners count the latch down, so the wait ends on success or on error. The
            // await result is ignored: a timeout or an error leaves document null, and
            // assertNotNull then fails.
            latch.await(10, TimeUnit.SECONDS)
            assertNotNull(document)
            assertEquals("1", (document!!.content as LinkedTreeMap<*, *>)["agreement"])
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails. A delay
            // of 0 stops it at once.
            server.stop(0)
        }
    }
}
