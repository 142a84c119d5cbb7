/*
 * Decides whether to vibrate the device for a product or a dashboard action, using product IDs
 * fetched from a remote content document and a duration read from remote config.
 * vibrateOnProductId fetches the IDs whenever they are not yet loaded, caching them in a list
 * guarded by a loaded flag. It then vibrates only for a cached ID with a positive duration. The
 * fetch wraps a callback-based document request in a suspend call that yields null on error or
 * parse failure. Both entry points launch on the main dispatcher and return at once.
 */
package pl.com.ralmetra.centauros.dashboard

import android.content.Context
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.ixlera.sdk.content.Content
import com.ixlera.sdk.content.model.document.Document
import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.error.ApiError
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.extensions.vibrate
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import timber.log.Timber

/**
 * Singleton for vibrating on products whose IDs are stored remotely.
 * Product IDs are sourced from a remote Ixlera document and cached.
 */
@Singleton
class VibrateOnProductIdUseCase
@Inject constructor(
    internal val context: Context,
    private val remoteConfigParametersUseCase: RemoteConfigParametersUseCase,
) {

    // Filled only by loadProducsIds and read by the contains check in vibrateOnProductId.
    private val cachedProductsIds = mutableListOf<Int>()
    // Stays false after a failed fetch, so the next vibrateOnProductId call repeats the request.
    private var productsLoaded = false

    fun vibrateOnProductId(productId: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            if (!productsLoaded) {
                // Awaiting straight away suspends until the IDs are cached, so the contains check
                // below sees them.
                val loadProductsDeferred = async { loadProducsIds() }
                loadProductsDeferred.await()
            }
            val vibrationTimeIntervalMs = getVibrationTimeFromRemoteConfig()
            // A duration of zero or less turns product vibration off.
            if (cachedProductsIds.contains(productId) && vibrationTimeIntervalMs > 0) {
                context.vibrate(vibrationTimeIntervalMs.toLong())
            }
        }
    }

    suspend fun loadProducsIds() {
        // Clearing first keeps a repeated load from duplicating IDs and leaves the list empty if
        // the fetch fails.
        cachedProductsIds.clear()
        val productsList = getStoryParameters()
        if (productsList != null) {
            cachedProductsIds.addAll(productsList)
            productsLoaded = true
        }
    }

    private suspend fun getStoryParameters(): List<Int>? {
        // Suspends until one of the two listeners below resumes it.
        return suspendCoroutine { cont ->
            Timber.i("getStoryParameters")
            val document = Content.generateDocument("wibrujace-brrrrr")
            val onItemReturnedAction = object : DataActionListener<Document> {
                override fun onDataAction(data: Document?) {
                    try {
                        val content = data?.getContent()
                        // Null data or non-map content throws here, is caught, and resumes with
                        // null.
                        val mapData = content as LinkedTreeMap<*, *>

                        Timber.i(mapData.toString())
                        // The "ids" entry is turned back into text with toString and parsed by
                        // Gson as an Int array.
                        val idsList =
                            Gson()
                                .fromJson(mapData["ids"].toString(), Array<Int>::class.java)
                                .toList()
                        Timber.i("after map$idsList")
                        cont.resume(idsList)
                    } catch (e: Exception) {
                        cont.resume(null)
                    }
                }
            }
            val onErrorReturnedAction = DataActionListener<ApiError> { error ->
                Timber.e(error.throwable)
                cont.resume(null)
            }
            document.execute(onItemReturnedAction, onErrorReturnedAction)
        }
    }

    /**
     * Vibrates according to the given dashboard action if
     * [DashboardHomeAction.vibrateOnClick] is true.
     */
    fun vibrateOnActionIfNecessary(dashboardHomeAction: DashboardHomeAction) {
        CoroutineScope(Dispatchers.Main).launch {
            if (dashboardHomeAction.vibrateOnClick) {
                val vibrationTimeIntervalMs = getVibrationTimeFromRemoteConfig()
                // Uses the remote-config duration without any cached-ID lookup.
                context.vibrate(vibrationTimeIntervalMs.toLong())
            }
        }
    }

    // 2000 is passed as the default for the vibrationProductTimeInterval key.
    suspend fun getVibrationTimeFromRemoteConfig(): Int = remoteConfigParametersUseCase
        .getIntSuspend(
            "vibrationProductTimeInterval",
            2000
        )
}
