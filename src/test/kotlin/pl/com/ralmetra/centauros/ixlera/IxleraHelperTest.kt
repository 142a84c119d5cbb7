/*
 * Runs a local HTTP server that answers every path with {} and queues each request body. It points
 * the Ixlera SDK at that server and calls enterFromCampaign. Batches are then taken off the queue
 * until one holds a campaign.enter event, whose params are checked. The finally stops the server
 * even when a poll or an assertion fails.
 */
package pl.com.ralmetra.centauros.ixlera

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixlera.sdk.core.Ixlera
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxleraHelperTest {

    @Test
    fun campaignEntrySendsItsEventToTheIxleraServer() {
        val batches = LinkedBlockingQueue<String>()
        // Port 0 lets the system choose a free port, which is read back through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // The length 2 is the byte count of "{}", the body written next.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
            // Recorded once answered, so that stopping the server cannot fail the SDK's request.
            batches.add(body)
        }
        server.start()
        try {
            // The SDK can be built once per process, so only its server address is set here.
            Ixlera.Builder.with(ApplicationProvider.getApplicationContext(), "key", "Example Shop")
                .baseUrl("http://127.0.0.1:${server.address.port}")

            // The event is sent through the SDK that the builder above was given, so its batch
            // reaches the local server.
            IxleraHelper.enterFromCampaign("spring-sale")

            var event: Map<*, *>? = null
            // A batch may hold only other events, so batches are taken until one has
            // campaign.enter. poll answers null after 10 seconds with nothing queued, and !! then
            // fails the test instead of waiting forever.
            while (event == null) {
                val batch = Gson().fromJson(batches.poll(10, TimeUnit.SECONDS)!!, Map::class.java)
                event = (batch["events"] as List<*>).map { it as Map<*, *> }.firstOrNull { it["action"] == "campaign.enter" }
            }
            // The params map is read from the found event; the checks compare its campaignId with
            // the id passed in, and its platform with "android".
            val params = event["params"] as Map<*, *>
            assertEquals("spring-sale", params["campaignId"])
            assertEquals("android", params["platform"])
        } finally {
            server.stop(0)
        }
    }
}
