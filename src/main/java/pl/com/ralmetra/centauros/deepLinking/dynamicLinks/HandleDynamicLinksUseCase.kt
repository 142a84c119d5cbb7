/*
 * Turns an incoming link into a ross-scheme deep link. It first asks the resolve endpoint through
 * DynamicLinksDaoProvider, and if that gives no usable answer it rewrites the link's own prefix
 * instead.
 */
package pl.com.ralmetra.centauros.deepLinking.dynamicLinks

import android.net.Uri
import androidx.core.net.toUri
import javax.inject.Inject
import pl.com.ralmetra.centauros.deepLinking.dynamicLinks.model.DynamicLinkRequest
import pl.com.ralmetra.centauros.deepLinking.dynamicLinks.model.DynamicLinkResponse
import timber.log.Timber

class HandleDynamicLinksUseCase @Inject constructor(val dynamicLinksDaoProvider: DynamicLinksDaoProvider) {

    suspend operator fun invoke(url: Uri): Uri {
        // Becomes null when the call throws, and also when the HTTP status is not a success,
        // because body() is then null.
        val dynamicLinkResponse: DynamicLinkResponse? = try {
            val dao = dynamicLinksDaoProvider.prepareDao()
            val dynamicLinkRequest = DynamicLinkRequest(url = url.toString())
            dao.getLink(dynamicLinkRequest).body()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        // The resolved path goes under the ross scheme. Otherwise the link.shop.example prefix is
        // rewritten in place.
        return if (dynamicLinkResponse?.url != null) {
            "ross://shop.example/${dynamicLinkResponse.path}".toUri()
        } else {
            // A URL that lacks this prefix comes back with its text unchanged, only turned back
            // into a Uri.
            url.toString().replace("https://link.shop.example/", "ross://shop.example/").toUri()
        }
    }
}
