/*
 * Keeps dashboard limited-offer elements filled with the current voucher, by one of two paths
 * chosen per call by the remote flag "sseLimitedOffer". One path polls voucher counts on a
 * six-second ticker; the other opens a server-sent event stream for the voucher pool. invoke
 * restarts the ticker and launches the chosen path on the IO scope, and both paths load the
 * voucher list lazily and reload it once clearVouchers is set. The fields vouchers, clearVouchers,
 * tickerChannel and eventSource are shared between coroutines on Dispatchers.IO and OkHttp
 * listener callbacks, and cancel stops whatever ticker and stream are held.
 */
package pl.com.ralmetra.centauros.notifications.useCase

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.basic.webApi.SSeClient
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LimitedOfferDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.VoucherCountResponse

import timber.log.Timber

@Singleton
class LimitedOfferUseCase @Inject constructor(
    val offerVouchersCountUseCase: LimitedOfferVouchersCountUseCase,
    val limitedOfferVouchersCase: LimitedOfferVouchersCase,
    val sSeClient: SSeClient,
    val remoteConfigParametersUseCase: RemoteConfigParametersUseCase,
    val analyticsHelper: AnalyticsHelper
) {

    /**
     * Emits Unit at once and then every 6000 ms; replaced by each invoke, and the polling loop and
     * the NotReadyToOpen wait both iterate whichever instance is current when they start.
     */
    var tickerChannel: ReceiveChannel<Unit> = ticker(delayMillis = 6000, initialDelayMillis = 0)
    /**
     * Cached voucher list; only its first entry is ever copied into the dashboard elements.
     */
    private var vouchers: List<VoucherDetails> = ArrayList()
    val scope = CoroutineScope(Dispatchers.IO)
    var eventSource: EventSource? = null
    /**
     * Forces a reload on the next pass; set when an active pool reaches zero or a NotReadyToOpen
     * start time has passed, and reset right after the reload.
     */
    var clearVouchers = false

    operator fun invoke(
        limitedOfferDashboardElement: List<LimitedOfferDashboardElement>,
        response: (List<LimitedOfferDashboardElement>) -> Unit
    ) {
        // Cancelling the old ticker ends any loop still iterating it, so repeated invoke calls do
        // not stack polling loops.
        tickerChannel.cancel()
        tickerChannel = ticker(delayMillis = 6000, initialDelayMillis = 0)
        scope.launch {
            // Read once per invoke, so a change of the flag takes effect only on the next invoke.
            val sseEnabled = remoteConfigParametersUseCase.getBooleanSuspend("sseLimitedOffer")
            Timber.d("remoteConfigParametersUseCase $sseEnabled")
            if (sseEnabled) {
                updateVoucherSse(limitedOfferDashboardElement, response)
            } else {
                // A null result from updateVoucher (an exception or an exhausted pool) skips the
                // callback, leaving the dashboard as it was until a later tick succeeds.
                for (u in tickerChannel) {
                    Timber.d("updateVoucher1 $limitedOfferDashboardElement")
                    val updateVoucher = updateVoucher(limitedOfferDashboardElement)
                    Timber.d("updateVoucher2 $updateVoucher")
                    if (updateVoucher != null) {
                        response(updateVoucher)
                    }
                }
            }
        }
    }

    /**
     * Branches on the state of the first cached voucher only; an empty list lands in the null case
     * and emits nothing.
     */
    private suspend fun updateVoucherSse(
        limitedOfferDashboardElement: List<LimitedOfferDashboardElement>,
        response: (List<LimitedOfferDashboardElement>) -> Unit,
    ) {
        Timber.i("LimitedOfferUseCase 1")
        if (vouchers.isEmpty() || clearVouchers) {
            Timber.i("LimitedOfferUseCase load vouchers")
            vouchers = limitedOfferVouchersCase()
            clearVouchers = false
        }
        val voucherDetails = vouchers.firstOrNull()
        Timber.i("LimitedOfferUseCase $voucherDetails")
        when (voucherDetails?.voucherState) {
            null -> {
                Timber.i("LimitedOfferUseCase no vouchers")
            }

            // The previous stream is cancelled first so eventSource holds one open connection; a
            // new OkHttpClient is built for every connection.
            VoucherDetails.VoucherState.ActiveToOpen -> {
                eventSource?.cancel()
                // Long read/write timeouts keep the server-sent event stream open
                val client = OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.MINUTES)
                    .writeTimeout(10, TimeUnit.MINUTES)
                    .build()
                val eventSourceS = EventSources.createFactory(client).newEventSource(
                    Request.Builder()
                        .url(sSeClient.urlManager.urlV5 + "loyalty/sse/vouchers/pool")
                        .addHeader("Accept", "text/event-stream")
                        .build(),
                    object : EventSourceListener() {
                        override fun onOpen(eventSource: EventSource, response: Response) {
                            super.onOpen(eventSource, response)
                            Log.d("testFlow", "Connection Opened ${eventSource.request().url}")
                        }

                        override fun onClosed(eventSource: EventSource) {
                            super.onClosed(eventSource)
                            Log.d("testFlow", "Connection Closed ${eventSource.request().url}")
                        }

                        // Each event is parsed as a VoucherCountResponse and only its
                        // availablePool is applied, to the voucherDetails captured when this
                        // stream was opened, not to the cached list.
                        override fun onEvent(
                            eventSource: EventSource,
                            id: String?,
                            type: String?,
                            data: String
                        ) {
                            super.onEvent(eventSource, id, type, data)
                            Log.d("testFlow", "On Event Received! Data -: $data")
                            val fromJson = sSeClient.gson.fromJson(data, VoucherCountResponse::class.java)
                            Timber.i("LimitedOfferUseCase ActiveToOpen sse response")
                            val copy = voucherDetails.copy(
                                availablePool = fromJson.availablePool
                            )

                            response(limitedOfferDashboardElement.map {
                                it.copy(vouchers = copy)
                            })

                            // At a pool of zero or below, e.g. 0, the list is marked stale and
                            // this method runs again in a new coroutine, so the reloaded first
                            // voucher decides the next state.
                            if(fromJson.availablePool <=0) {
                                scope.launch {
                                    clearVouchers()
                                    updateVoucherSse(limitedOfferDashboardElement, response)
                                }
                            }
                        }

                        // Failures are only logged; nothing here reconnects the stream.
                        override fun onFailure(
                            eventSource: EventSource,
                            t: Throwable?,
                            response: Response?
                        ) {
                            super.onFailure(eventSource, t, response)
                            Log.e("testFlow", "On Event Failure! Data -: ${t?.localizedMessage}")
                        }
                    }
                )
                eventSource = eventSourceS

            }

            // Emits the voucher now, then waits on the ticker until its start time passes;
            // cancel() ends this wait by cancelling the ticker.
            VoucherDetails.VoucherState.NotReadyToOpen -> {
                response(limitedOfferDashboardElement.map {
                    it.copy(vouchers = voucherDetails)
                })
                for (u in tickerChannel) {
                    Timber.i("LimitedOfferUseCase NotReadyToOpen tick")
                    // With a start of 12:00:00 and a tick at 12:00:04 the start is before now, so
                    // the list is reloaded and the state re-evaluated; the break stops this loop
                    // after that recursive call returns.
                    if(voucherDetails.voucherStartDateTime.before(Date(System.currentTimeMillis()))) {
                        clearVouchers()
                        updateVoucherSse(limitedOfferDashboardElement, response)
                        break
                    }
                }
            }

            // Both states emit once and start neither a ticker wait nor a stream.
            VoucherDetails.VoucherState.OutOfStock,
            VoucherDetails.VoucherState.Opened -> {
                response(limitedOfferDashboardElement.map {
                    it.copy(vouchers = voucherDetails)
                })
            }

            VoucherDetails.VoucherState.None -> {
                Timber.i("LimitedOfferUseCase none vouchers")
            }


        }
    }




    /**
     * Returns the elements with the first voucher attached, or null to tell the polling loop to
     * skip this tick.
     */
    suspend fun updateVoucher(
        limitedOfferDashboardElement: List<LimitedOfferDashboardElement>
    ): List<LimitedOfferDashboardElement>? {
        return coroutineScope {
            try {
                if (vouchers.isEmpty() || clearVouchers) {
                    vouchers = limitedOfferVouchersCase()
                    clearVouchers = false
                }
                Timber.i("updateVoucher 1")
                // Counts are fetched concurrently only for ActiveToOpen vouchers; if any fetch
                // throws, awaitAll rethrows and the catch below returns null.
                val update = vouchers.map { voucher ->
                    async {
                        if (voucher.voucherState == VoucherDetails.VoucherState.ActiveToOpen) {
                            val countResponse = offerVouchersCountUseCase(voucher.voucherId)
                            voucher.copy(availablePool = countResponse)
                        } else {
                            voucher
                        }
                    }
                }.awaitAll()
                Timber.i("updateVoucher 2 ${update.map { "${it.voucherState} ${it.availablePool}" }}")
                // An active voucher with a pool of 0 or less marks the list for reload on the next
                // tick and returns null without storing the updated counts.
                if (update.filter { it.voucherState == VoucherDetails.VoucherState.ActiveToOpen }
                        .any { it.availablePool <= 0 }) {
                    clearVouchers = true
                    Timber.i("updateVoucher 5 $vouchers")
                    return@coroutineScope null
                } else if (update.filter { it.voucherState == VoucherDetails.VoucherState.NotReadyToOpen }
                        .any { it.voucherStartDateTime.before(Date(System.currentTimeMillis())) }) {
                    Timber.i("updateVoucher 3")
                    // A passed start time marks the list for reload but returns the first voucher
                    // from the old cached list, since update has not been stored yet.
                    clearVouchers = true
                    return@coroutineScope limitedOfferDashboardElement.map {
                        it.copy(vouchers = vouchers.firstOrNull())
                    }
                }
                // The cache takes the new counts only when neither reload case applies.
                vouchers = update
                Timber.i("updateVoucher 4 $vouchers")
                Timber.i("isActive $isActive $vouchers")
                limitedOfferDashboardElement.map {
                    it.copy(vouchers = vouchers.firstOrNull())
                }
            } catch (e: Exception) {
                // Any exception from loading or counting is logged and turned into null, leaving
                // vouchers and clearVouchers unchanged.
                Timber.w(e)
                Timber.i("updateVoucher 6 $vouchers")
                null
            }
        }
    }

    /**
     * The ticker is captured before launching, so a ticker created by a later invoke is not the
     * one cancelled; eventSource, by contrast, is read when the coroutine runs.
     */
    fun cancel(clearDownloadedVouchers: Boolean) {
        Timber.i("cancel $clearDownloadedVouchers")
        val currentTicker = tickerChannel
        scope.launch {
            if (clearDownloadedVouchers)
                clearVouchers()
            eventSource?.cancel()
            currentTicker.cancel()
        }
    }

    /**
     * Only sets the flag; the reload itself happens in the next updateVoucher or updateVoucherSse
     * pass.
     */
    fun clearVouchers() {
        clearVouchers = true
    }

}
