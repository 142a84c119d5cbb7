/*
 * Rewrites the host of each outgoing OkHttp request to the host of UrlManager's V5 URL when host
 * selection is enabled and that URL is non-empty, then sends it on. Only the host changes; scheme,
 * port, path and query stay those of the original request. A failed send is logged through the
 * crash use case with the request URL before the retry rule below applies.
 */
package pl.com.ralmetra.centauros.basic.modules.client

import java.net.URL

import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptorV5(
        private val enableHostSelection: Boolean,
        private val urlManager: UrlManager,
        private val crashliticsLogCrashUseCase: CrashliticsLogCrashUseCase
) : HostSelectInterceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val hostOverride = urlManager.urlV5
        if (enableHostSelection && hostOverride.isNotEmpty()) {
            // java.net.URL throws MalformedURLException when the override has no known scheme, and
            // that escapes intercept before anything is sent.
            val newUrl = request.url.newBuilder().host(URL(hostOverride).host).build()
            request = request.newBuilder().url(newUrl).build()
        }

        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // An idempotent request is sent once more, and a second failure propagates.
            // Other requests are not sent again and the failure propagates.
            crashliticsLogCrashUseCase.log("HostSelectionInterceptorV5 error loading: ${request.url}")
            if (request.method !in setOf("GET", "HEAD", "PUT", "DELETE", "OPTIONS", "TRACE")) throw e
            chain.proceed(request)
        }
        return response
    }
}
