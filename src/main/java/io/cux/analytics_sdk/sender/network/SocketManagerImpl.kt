/*
 * Keeps one WebSocket connection to an analytics server and reconnects it after failures. init
 * records the token and app details and connects only if an advertisement ID is already known;
 * provideActivity fetches the ID in the background and then connects. establishConnection builds a
 * query from getParams and opens the client, and a ready reply in handleResponse marks the
 * connection live, stores the remote config, notifies the listener and sends device info. Closes,
 * refusals, lost network and connect failures clear state and call tryReconnect, a one-shot 5 s
 * timer that re-enters establishConnection. The caller, the AsyncTask callback, socket threads and
 * timer threads share this state, so flags are atomics and the client reference is swapped under
 * the instance lock.
 */
package io.cux.analytics_sdk.sender.network

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.AsyncTask
import android.os.Build

import io.cux.analytics_sdk.CuxAnalytics
import io.cux.analytics_sdk.logger.CuxLog
import io.cux.analytics_sdk.sender.CheckPayload
import io.cux.analytics_sdk.sender.DeviceInfoPayload
import io.cux.analytics_sdk.sender.PersistPayload
import io.cux.analytics_sdk.sender.Payload
import io.cux.analytics_sdk.sender.SocketResponseResult
import io.cux.analytics_sdk.sender.createdAt
import io.cux.analytics_sdk.sender.generateUuid
import io.cux.analytics_sdk.sender.getAdvertisementId
import io.cux.analytics_sdk.sender.getRemoteConfigResult
import io.cux.analytics_sdk.sender.toMessage
import io.cux.analytics_sdk.utils.DeviceUtils

import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URLEncoder
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import javax.net.ssl.SSLParameters

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

private const val HOST_URL = "track.analytics.example"
/**
 * establishConnection returns once reconnectCounter exceeds this, without scheduling another
 * retry: counters 0 through 7 each allow one attempt, so eight attempts in a row, after which the
 * counter is 8 and further calls stop.
 */
private const val MAX_RECONNECT_TRY = 7
/**
 * Passed to toLogMessage; true puts the sent message text into the debug log.
 */
private const val SHOW_ANALYTICS_MESSAGES_IN_LOGS = true
const val TAG = "SocketManager"

/**
 * connectionListener is told when the server reports ready; screenshotAnswerListener receives each
 * screenshot reply parsed from the socket.
 */
internal class SocketManagerImpl(
    private val logger: CuxLog,
    private val connectionListener: ConnectionListener,
    private val screenshotAnswerListener: ScreenshotAnswerListener
) : SocketManager {

    // Counter of reconnections
    private var reconnectCounter = 0

    /**
     * WebSocketClient connecting to server.
     */
    @Volatile
    private var webSocketClient: WebSocketClient? = null

    /**
     * Package name of current app.
     */
    private var packageName: String? = null

    /**
     * Creation timestamp, sent as the ts parameter.
     */
    private var createdAt: String? = null

    /**
     * Version name of current app.
     */
    private var versionName = ""

    /**
     * Whether the app is a debuggable build.
     */
    private var isDebugBuildVariant = true

    /**
     * Token used in the server address and as the connection key.
     */
    private var token = ""

    /**
     * Advertisement ID: null until fetched, empty if fetching failed.
     */
    private val advertisementId: AtomicReference<String?> = AtomicReference(null)

    /**
     * Is the socket connection established
     */
    private val connected = AtomicBoolean(false)
    /**
     * True only from a ready reply until the next close or clear; an open socket that has not yet
     * sent ready still reports false.
     */
    override fun isConnected(): Boolean = connected.get()

    /**
     * Is the socket in process of establishing
     */
    private val isEstablishing = AtomicBoolean(false)

    /**
     * Initialize socket connection.
     *
     * @param context application context
     */
    override fun init(context: Context, token: String) {
        logger.logI("$TAG: init token=$token")
        // Stored even when already connected, because establishConnection reads this field for the
        // URL and key, so a new token takes effect on the next reconnect.
        this.token = token

        // The early return leaves packageName, createdAt and the other values from the earlier
        // init untouched.
        if (isConnected()) {
            logger.logD("$TAG: already connected")
            return
        }

        packageName = context.packageName
        // Captured once per init and reused as the ts parameter for every reconnect; getParams
        // sends an empty value if init has not run.
        createdAt = createdAt()
        versionName = DeviceUtils.getVersionName(context)
        logger.logD(
            "$TAG: packageName = $packageName, createdAt=$createdAt, versionName = $versionName" +
                    ", advertisementId = ${advertisementId.get()} "
        )
        // True when the FLAG_DEBUGGABLE bit is set; it selects "debug" for the build parameter and
        // is also sent in device info.
        isDebugBuildVariant = ((context.applicationInfo.flags) and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        // Without an ID no connection starts here; provideActivity's background task connects once
        // the ID arrives.
        if (advertisementId.get() != null) {
            establishConnection()
        }
    }

    @SuppressLint("StaticFieldLeak")
    override fun provideActivity(activity: Activity) {
        logger.logD("$TAG provideActivity: advertisementId = ${advertisementId.get()}")
        // A fetch starts whenever the ID is still null; once it is set, even to empty, later calls
        // do nothing.
        if (advertisementId.get() == null) {
            object : AsyncTask<Void, Void, String>() {
                override fun doInBackground(vararg params: Void?): String {
                    logger.logD("$TAG getting advertisementId")
                    val aid = try {
                        // A null result or an exception both become an empty string, so the ID is
                        // never null after the task ends, which satisfies the non-null checks in
                        // init and needToCheckNetwork.
                        getAdvertisementId(activity, logger) ?: ""
                    } catch (e: Exception) {
                        logger.logE("Error of internal getting AdvertisementId: ${e.message}", e)
                        ""
                    }
                    logger.logD("$TAG receiving advertisementId")
                    return aid
                }

                override fun onPostExecute(aid: String?) {
                    logger.logD("$TAG setting advertisementId")
                    advertisementId.set(aid)
                    // onPostExecute runs on the main thread after the background fetch, and
                    // connects whether or not init has already run.
                    establishConnection()
                }
            }.execute()
        }
    }

    /**
     * Establish connection to socket with parameters.
     */
    @Synchronized
    private fun establishConnection() {
        logger.logD("$TAG: establishConnection")

        if (reconnectCounter > MAX_RECONNECT_TRY) {
            logger.logD("$TAG: achieved MAX RECONNECT TRIES : reconnectCounter = $reconnectCounter ")
            return
        }
        // While offline, the counter is reset and a retry is scheduled in 5 s, so waiting for the
        // network does not use up the attempt limit.
        if (!CuxAnalytics.networkManager.isConnected) {
            logger.logD("$TAG: No Internet available, skip connection try")
            reconnectCounter = 0
            tryReconnect()
            return
        }

        if (isConnected()) {
            // already connected, nothing to do
            reconnectCounter = 0
            return
        }

        // isEstablishing stays true until a ready reply, a close or a clear, so calls from the
        // timer, the fetch callback or network callbacks during a handshake only log in the else
        // branch.
        if (isEstablishing.compareAndSet(false, true)) {
            // Counts attempts toward MAX_RECONNECT_TRY; it is reset by a ready reply, by the
            // offline branch and by the already-connected branch.
            reconnectCounter++
            val query: String = urlEncodeUTF8(getParams(token))
            // For example, token "ab-cd" gives host m-ab-cd under HOST_URL, while getParams sends
            // the key as "ab.cd".
            val serverUrl = "wss://m-$token.$HOST_URL/?$query"

            val uri: URI = try {
                URI(serverUrl)
            } catch (e: Exception) {
                e.printStackTrace()
                // Clearing the flag lets a later call try again; no retry is scheduled from here.
                isEstablishing.set(false)
                return
            }

            logger.logI("$TAG: opening connection with uri = $uri")

            webSocketClient = object : WebSocketClient(uri) {
                @TargetApi(Build.VERSION_CODES.N)
                override fun onSetSSLParameters(sslParameters: SSLParameters) {
                    // The HTTPS endpoint identification algorithm makes the TLS handshake check
                    // the server certificate against the host name.
                    sslParameters.endpointIdentificationAlgorithm = "HTTPS"
                }

                // Opening alone does not set connected; that waits for the ready reply handled in
                // handleResponse.
                override fun onOpen(handshakedata: ServerHandshake) {
                    logger.logI("$TAG: SocketClient: connection is opened.")
                }

                override fun onMessage(message: String) {
                    val messageForLogs = "$TAG: Client: onMessage, message = $message"
                    // Replies mentioning screenshots are logged at debug level, all others at
                    // info.
                    if (message.contains("screenshot")) {
                        logger.logD(messageForLogs)
                    } else {
                        logger.logI(messageForLogs)
                    }
                    handleResponse(message)
                }

                override fun onClose(code: Int, reason: String, remote: Boolean) {
                    logger.logI("$TAG: SocketClient: connection is closed, reason=$reason, code=$code")
                    // A close of the current client from either side clears the state and
                    // schedules a retry in 5 s.
                    val isCurrent = synchronized(this@SocketManagerImpl) {
                        // The identity check keeps a close from a client that
                        // disconnectAndClearSocket already replaced or cleared from wiping a newer
                        // client's state or scheduling an extra retry.
                        if (webSocketClient === this) {
                            webSocketClient = null
                            connected.set(false)
                            isEstablishing.set(false)
                            true
                        } else false
                    }
                    // The retry is scheduled outside the lock.
                    if (isCurrent) tryReconnect()
                }

                // Only logs; nothing here clears state or schedules a retry.
                override fun onError(ex: Exception) {
                    logger.logE(
                        "$TAG: SocketClient: error : ${ex.message}: ${ex.stackTraceToString()}"
                        , ex
                    )
                }
            }

            try {
                // connect starts the client's own thread and returns; the handshake outcome
                // arrives through the callbacks above.
                webSocketClient?.connect()
            } catch (e: Exception) {
                logger.logE("$TAG: Error during establishing connection: ${e.message}", e)
                // A synchronous failure clears the state and schedules a retry in 5 s.
                disconnectAndClearSocket(true)
            }
        } else {
            logger.logD("$TAG: connection establishing is processing")
        }
    }

    /**
     * Params to connection to socket server.
     *
     * @return map of params
     */
    override fun getParams(token: String): Map<String, String> {
        // The map keeps insertion order, which sets the order of the query. Each call makes new
        // visit, session and view IDs, and a new user ID while advertisementId is null, so every
        // attempt starts a new visit.
        return mutableMapOf(
            "host" to (packageName ?: "legacy.dummy.analytics.example"),
            "page" to "/",
            "path" to "/",
            "key" to token.replace("-", "."),
            "user" to (advertisementId.get() ?: generateUuid()),
            "visit" to generateUuid(),
            "session" to generateUuid(),
            "view" to generateUuid(),
            "dcV" to "1",
            "ts" to (createdAt ?: ""),
            "build" to (if (isDebugBuildVariant) "debug" else "production")
        )
    }

    private fun urlEncodeUTF8(s: String): String {
        return try {
            // UTF-8 is always available in Java, so the rethrow is not expected to run; URLEncoder
            // encodes spaces as '+'.
            URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            throw UnsupportedOperationException(e)
        }
    }

    /**
     * Keys are always encoded, values all except ts; for example host "a b" and ts "1 2" give
     * "host=a+b&ts=1 2".
     */
    private fun urlEncodeUTF8(map: Map<*, *>): String {
        val builder = StringBuilder()
        map.entries.forEach { entry ->
            if (builder.isNotEmpty()) builder.append("&")
            builder.append(
                String.format(
                    "%s=%s",
                    urlEncodeUTF8(entry.key.toString()),
                    if (entry.key == "ts") entry.value.toString() else urlEncodeUTF8(entry.value.toString())
                )
            )
        }
        return builder.toString()
    }

    override fun send(payload: Payload) {
        // Payloads are dropped silently until a ready reply has set connected.
        if (!isConnected()) {
            return
        }
        // constructMessage returns an empty string for an invalid payload, and takeIf then skips
        // the send and the log.
        val message = constructMessage(payload, logger)
        try {
            message.takeIf { it.isNotEmpty() }?.let {
                // The client may have been cleared concurrently; then nothing is sent, but the
                // message is still logged.
                webSocketClient?.send(it)
                logger.logD(message.toLogMessage(SHOW_ANALYTICS_MESSAGES_IN_LOGS))
            }
        } catch (e: Exception) {
            // Exceptions from the client's send are logged, not rethrown.
            logger.logE("$TAG: Error of socket: ${e.message ?: ""}", e)
        }
    }

    internal fun handleResponse(message: String) {
        // The parsed result type decides the action.
        when (val resultMessage = getRemoteConfigResult(message)) {
            is SocketResponseResult.ResultRefused -> {
                logger.logI("$TAG: refused")
                // A refusal closes and retries 5 s later without resetting the counter, so
                // repeated refusals stop after the attempt limit.
                disconnectAndClearSocket(true)
            }
            is SocketResponseResult.ResultScreenshot -> {
                screenshotAnswerListener.onAnswer(
                    resultMessage.screenshotAnswer.hash,
                    resultMessage.screenshotAnswer.isAvailable
                )
            }
            is SocketResponseResult.ResultUnknown -> logger.logI("$TAG: unknown message of remote config")
            is SocketResponseResult.ResultError -> logger.logE(
                "$TAG: message is not valid",
                resultMessage.throwable
            )
            is SocketResponseResult.ResultReady -> {
                logger.logI("$TAG: socket is ready")
                // Locked because establishConnection reads and updates the counter under the same
                // instance lock.
                synchronized(this) { reconnectCounter = 0 }

                // A parse error is logged, but the ready handling still goes on with
                // resultMessage.remoteConfig.
                resultMessage.throwable?.let {
                    logger.logE("$TAG: Error of parsing remote config: $message", it)
                }
                CuxAnalytics.config = resultMessage.remoteConfig
                logger.logI("$TAG: remote config is ${resultMessage.remoteConfig}")
                // Both flags change before onConnected, so the listener and sendDeviceInfo can
                // send at once, since send checks isConnected.
                connected.set(true)
                isEstablishing.set(false)
                connectionListener.onConnected()
                val connectionType =
                    try {
                        when {
                            // Mobile is checked before Wi-Fi; neither, a null manager or any
                            // exception gives OFF.
                            CuxAnalytics.connectivityManager?.isConnectedMobile() == true -> NetworkConnectionType.MOBILE
                            CuxAnalytics.connectivityManager?.isConnectedWifi() == true -> NetworkConnectionType.WI_FI
                            else -> NetworkConnectionType.OFF
                        }
                    } catch (e: Exception) {
                        logger.logE("$TAG: Error of getting connection type", e)
                        NetworkConnectionType.OFF
                    }
                // For example, WI_FI becomes "wi_fi".
                val connection = connectionType.toString().lowercase(Locale.ROOT)
                sendDeviceInfo(connection)
            }
        }
    }

    /**
     * Close socket.
     */
    override fun closeConnection() {
        // No reconnect is scheduled, but a later needToCheckNetwork call can still open a new
        // connection.
        disconnectAndClearSocket(false)
    }

    /**
     * Send the params of current device.
     */
    private fun sendDeviceInfo(networkType: String) {
        // A null advertisement ID is sent as an empty string.
        val payload = DeviceInfoPayload(
            DeviceUtils.geOsName(),
            DeviceUtils.osVersion,
            DeviceUtils.osAPIVersion,
            DeviceUtils.manufacturer,
            DeviceUtils.model,
            versionName,
            advertisementId.get() ?: "",
            DeviceUtils.deviceName,
            DeviceUtils.displayDeviceName,
            DeviceUtils.ID,
            DeviceUtils.user,
            DeviceUtils.host,
            networkType,
            isDebugBuildVariant,
            55,
            "0.0.35"
        )
        send(payload)
    }

    override fun needToCheckNetwork() {
        // While offline, a retry is scheduled instead of connecting.
        if (!CuxAnalytics.networkManager.isConnected) {
            // no network, retry later
            tryReconnect()
            return
        }

        // Connects only when no client object exists at all and an ID is known; a client in its
        // handshake is non-null, so it is left alone.
        if (!isConnected() && (webSocketClient == null) && (advertisementId.get() != null)) {
            // network is available
            establishConnection()
        }
    }

    override fun onLostNetwork() {
        // Closes and retries in 5 s; establishConnection then keeps rescheduling every 5 s while
        // the network stays off.
        disconnectAndClearSocket(true)
    }

    internal fun disconnectAndClearSocket(needReconnect: Boolean) {
        logger.logI("$TAG: disconnectAndClearSocket")
        // The order matters: drop the reference, clear both flags, close, then schedule any
        // reconnect.
        val client = synchronized(this) {
            // Nulling the reference under the lock makes the old client's onClose fail its
            // identity check, so it neither clears newer state nor schedules a second retry.
            val old = webSocketClient
            webSocketClient = null
            connected.set(false)
            isEstablishing.set(false)
            old
        }
        // Closed outside the lock, after the reference is already null.
        client?.close()
        if (needReconnect) tryReconnect()
    }

    /**
     * Launch the timer and retry the connection.
     */
    private fun tryReconnect() {
        logger.logI("$TAG: tryReconnect reconnectCounter = $reconnectCounter")

        // Each call creates its own Timer thread, which the task cancels after firing once;
        // overlapping calls each reach establishConnection, where isEstablishing lets only one
        // attempt proceed.
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                timer.cancel()
                establishConnection()
            }
        }
        timer.schedule(task, 5000)
    }
}

/**
 * With the flag on, a screenshot message that also mentions "check" is logged whole, and other
 * screenshot messages are cut to their first 300 characters plus "..."; with the flag off, only
 * the fixed text is logged.
 */
internal fun String.toLogMessage(showAnalyticsMessage: Boolean): String {
    val containsScreenshot = contains("screenshot")
    return if (showAnalyticsMessage && containsScreenshot) {
        if (contains("check")) "$TAG: screenshot is checked $this"
        else "$TAG: screenshot is sent ${this.take(300.coerceAtMost(length))}..."
    } else if (showAnalyticsMessage) {
        "$TAG: message is sent $this"
    } else {
        "$TAG: message is sent"
    }
}

/**
 * For example, a PersistPayload with action "open" and data {"a":1} gives
 * ["persist",{"action":"open","data":{"a":1}}]. Any payload that is not a CheckPayload is labeled
 * persist, the action is empty unless the payload is one of the two types, and the action and data
 * are inserted as they are.
 */
fun constructMessage(payload: Payload, logger: CuxLog): String {
    val type = when (payload) {
        is CheckPayload -> "check"
        else -> "persist"
    }
    val action = (payload as? PersistPayload)?.action
        ?: (payload as? CheckPayload)?.action
        ?: ""
    val data = payload.toMessage()
    // An empty data string marks the payload as invalid, and the empty return makes send skip it.
    if (data.isEmpty()) {
        logger.logD("$TAG: Payload is not valid")
        return ""
    }

    return "[\"$type\",{\"action\":\"$action\",\"data\":$data}]"
}
