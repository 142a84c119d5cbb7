/*
 * Tells whether the logged-in user has agreed to limited-offer notifications, as a suspend call
 * over callback-based code. A logged-out user gets false at once. A Boolean cached under
 * "LimitedOfferInNewsletter" is returned if present. Otherwise the "user-notification-offer"
 * document is fetched and its "agreement" field decides the result, and a request error gives
 * false.
 */
package pl.com.ralmetra.centauros.notifications.useCase

import com.google.gson.internal.LinkedTreeMap
import com.ixlera.sdk.content.Content
import com.ixlera.sdk.content.model.document.Document
import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.CacheUtils
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LimitedOfferInNewsletterUseCase @Inject constructor(val cacheUtils: CacheUtils,
                                                          val loginHelper: LoginHelper) {

    suspend operator fun invoke(): Boolean {
        // suspendCoroutine turns the listener callbacks into a return value, so each path below
        // must call resume exactly once; resuming twice throws IllegalStateException.
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {

                if (!loginHelper.isLoged) {
                    continuation.resume(false)
                    return@launch
                }
                // A cached value, when present, skips the network request entirely.
                val fromCache = cacheUtils.getFromPreferences(Boolean::class.java, "LimitedOfferInNewsletter")
                if (fromCache != null) {
                    Timber.d("get from cache $fromCache")
                    continuation.resume(fromCache)
                    return@launch
                }
                Content.generateDocument("user-notification-offer")
                        .execute(object : DataActionListener<Document> {
                            override fun onDataAction(document: Document) {
                                // The content is read as a map and the field is compared with the
                                // string "1", so a missing key, a non-string value or any other
                                // string all give false.
                                val agreement = (document.content as LinkedTreeMap<*, *>)["agreement"]
                                Timber.d("get $agreement")
                                if (agreement == "1") {
                                    continuation.resume(true)
                                } else {
                                    continuation.resume(false)
                                }
                            }
                        }, object : DataActionListener<ApiError> {
                            override fun onDataAction(e: ApiError) {
                                // A failed request is treated as not agreed, and the error message
                                // is logged after resuming.
                                continuation.resume(false)
                                Timber.e(e.throwable?.message)
                            }
                        })
            }
        }
    }
}
