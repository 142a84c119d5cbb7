/*
 * Replaces only the host of each request with the host of UrlManager.url, keeping scheme, port,
 * path and query. It does this only when enabled and that URL is not null or empty.
 */
package pl.com.ralmetra.centauros.basic.modules.client

import java.io.IOException
import java.net.URL
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor(
    private val enableHostSelection:Boolean,
    private val urlManager: UrlManager
):HostSelectInterceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        // Read on every request, so a changed URL affects the next call; a malformed value makes
        // URL() throw MalformedURLException, failing the call.
        val url = urlManager.url
        if (enableHostSelection && !url.isNullOrEmpty()) {
            val newUrl = request.url.newBuilder()
                .host(URL(url).host)
                .build()
            request = request.newBuilder()
                .url(newUrl)
                .build()
        }
        return chain.proceed(request)
    }
}
