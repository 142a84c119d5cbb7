/*
 * Opens a server-sent event stream against the V5 base URL and hands each event to callbacks.
 * sendRequest builds a fresh OkHttp client for each call and connects. The listener decodes each
 * event's data payload as JSON into T with the injected Gson before passing it to response, while
 * connection failures go to error. The returned EventSource is the caller's handle for cancelling
 * the stream.
 */
package pl.com.ralmetra.centauros.basic.webApi

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.utils.Log

class SSeClient @Inject constructor(@Named("V5") val gson: Gson, val urlManager: UrlManager) {
    /**
     * Inline with reified T so that T::class.java exists at runtime inside the listener. The
     * callbacks are crossinline because they are invoked from the anonymous listener object, not
     * from the inline body.
     */
    inline fun <reified T> sendRequest(path: String,
                        crossinline response: (T) -> Unit,
                        crossinline error: (Throwable?) -> Unit): EventSource {
        // The ten-minute read and write timeouts let a quiet stream stay open long between events
        // before OkHttp gives up.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES).build()

        val request = Request.Builder()
            .url(urlManager.urlV5 + path)
            .addHeader("Accept", "text/event-stream")
            .build()

        val factory = EventSources.createFactory(okHttpClient)
        val eventSourceListener = object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                Log.d("testFlow", "Connection Opened " + eventSource.request().url)
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                Log.d("testFlow", "Connection Closed " + eventSource.request().url)
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                super.onEvent(eventSource, id, type, data)
                Log.d("testFlow", "On Event Received! Data -: $data")

                // Each event's data is decoded on its own and id and type are ignored, so every
                // event on the stream must be JSON for T.
                val result: T = gson.fromJson(data, T::class.java)

                response(result)
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                Log.e("testFlow", "On Event Failure! Data -: " + t?.localizedMessage)
                // t may be null when the failure comes from the response rather than from an
                // exception, so error takes a nullable Throwable.
                error(t)
            }
        }

        return factory.newEventSource(request, eventSourceListener)
    }
}
