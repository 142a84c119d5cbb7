/*
 * Follows the HTTP redirects of a short link by hand, then passes the final URI to
 * ParseDeepLinkUrlUseCase. invoke moves the work to the IO dispatcher, and getRedirectLink reads
 * the Location header of each hop and calls itself on it. If any exception escapes on the way,
 * invoke returns null instead of a parsed result.
 */
package pl.com.ralmetra.centauros.deepLinking

import android.content.Context
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ShortLinkUseCase @Inject constructor(
    val deepLinkUrlUseCase: ParseDeepLinkUrlUseCase,
    val context: Context
) {

    /**
     * Runs on Dispatchers.IO because getRedirectLink makes blocking network calls. The result is
     * whatever deepLinkUrlUseCase returns, or null if anything throws.
     */
    suspend operator fun invoke(uri: Uri) = withContext(Dispatchers.IO) {
        try {
            val secondUri = getRedirectLink(uri)

            val result = deepLinkUrlUseCase(secondUri, context = context)
            Timber.d("secondURL 4 $result")
            return@withContext result
        } catch (error: Exception) {
            Timber.w(error)
            null
        }
    }

    private fun getRedirectLink(url: Uri, hops: Int = 0): Uri {
        Timber.i("secondURL 1 ${url.scheme}")

        val uri = if (url.scheme == "http") {
            url.buildUpon().scheme("https").build()
        } else url
        var result: Uri? = null


        try {
            Timber.i("secondURL 2 $uri")
            val connection = FirebasePerfUrlConnection.instrument(URL(uri.toString()).openConnection()) as HttpURLConnection
            // Automatic redirects are turned off so that this hop's Location header can be read
            // and then followed by recursion.
            connection.instanceFollowRedirects = false
            val location = try {
                connection.getHeaderField("Location")
            } finally {
                connection.disconnect()
            }
            // Throws when the location is missing or not an absolute URL, which ends the redirect chain
            URL(location)
            result = Uri.parse(location)

        } catch (error: java.lang.Exception) {
        }
        Timber.i("secondURL 3 $result")

        // Recurses once per hop, 20 at most (ending a cycle); the first URI without a usable Location is the final one.
        return if (result == null || hops == 20) {
            uri
        } else {
            getRedirectLink(result, hops + 1)
        }
    }

}
