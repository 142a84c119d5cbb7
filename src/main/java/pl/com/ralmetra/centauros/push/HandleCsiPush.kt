/*
 * Turns an incoming push data map into an in-app screen. GetCsiUrlUseCase pulls a link out of the
 * payload, ParseDeepLinkUrlUseCase resolves it, and any intent in the result is started from the
 * injected context.
 */
package pl.com.ralmetra.centauros.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase
import pl.com.ralmetra.centauros.push.model.IxleraPushResponse
import timber.log.Timber

class HandleCsiPush @Inject constructor(private val getCsiUrlUseCase: GetCsiUrlUseCase,
                                        private val parseDeepLinkUrlUseCase: ParseDeepLinkUrlUseCase,
                                        private val context: Context) {

    operator fun invoke(data: Map<String, String>) {
        // The work runs on the Default dispatcher in a new scope, so invoke returns at once.
        // Nothing is opened while CentaurosApp.isInBackground is true or when no link is found.
        CoroutineScope(Dispatchers.Default).launch {
            if (CentaurosApp.isInBackground) return@launch
            val csiUrl = getCsiUrlUseCase(data) ?: return@launch
            parseDeepLinkUrlUseCase.invoke(Uri.parse(csiUrl), context).let {
                Timber.d("onMessageReceived deepLinkResult: $it")
                // NEW_TASK lets startActivity succeed when the injected context is not an
                // Activity.
                it.intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.intent?.let(context::startActivity)
            }
        }
    }

    class GetCsiUrlUseCase @Inject constructor(@Named("V5") private val gson: Gson) {
        /**
         * Returns the action item of the push content when it is a CSI link, otherwise null.
         */
        operator fun invoke(data: Map<String, String>): String? {
            return try {
                gson.fromJson(data["content"], IxleraPushResponse::class.java).notification?.action?.item
                    .let { if (it?.contains("shop.example/csi") == true) it else null }
            } catch (e: Exception) {
                null
            }
        }
    }

}
