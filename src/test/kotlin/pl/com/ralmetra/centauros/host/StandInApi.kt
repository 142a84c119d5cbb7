package pl.com.ralmetra.centauros.host

import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import pl.com.ralmetra.centauros.stub.api.ApiServer

/**
 * The host's network for a test or the start: the shop's API stand-in on a free port of this machine, and the JVM's
 * HTTP proxy setting pointed at it, so that the app's requests to its own base URL (the first entry of
 * `R.array.developerOptions`/`developerOptionsV5`, which a release build uses) reach the stand-in. Calls to this
 * machine itself go direct (the JVM's default `http.nonProxyHosts`).
 */
class StandInApi : ExternalResource() {
    lateinit var server: ApiServer
        private set

    override fun before() {
        server = ApiServer(0).start()
        System.setProperty("http.proxyHost", "localhost")
        System.setProperty("http.proxyPort", server.port().toString())
    }

    override fun after() {
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.stop()
    }

    /**
     * What the stand-in's state keeps in [field] that no call of the app reads back (a device registered, an SMS code sent),
     * or the shop's data that a test sets (the club's registration banner).
     */
    fun state(field: String): Any? {
        val state = ApiServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(server)
        return state.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(state)
    }
}

/** Runs the main looper until [done] holds (the app's calls answer on OkHttp's threads), or fails after [seconds]. */
fun waitFor(seconds: Int = 30, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "not reached in $seconds s" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
