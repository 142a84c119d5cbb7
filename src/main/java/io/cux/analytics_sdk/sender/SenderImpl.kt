/*
 * Routes analytics payloads to a socket connection and buffers them in three event handlers
 * whenever there is no connected socket. After each payload goes out on a connected socket, the
 * buffered events follow: identity first, then custom, then SDK. Scroll rows are merged into
 * gestures, and a repeating timer flushes a pending gesture. Viewport data is deduplicated against
 * the last sent payload, and screenshots against the last hash. init must run before anything
 * reaches the network, and closeConnection drops the socket so later sends are buffered again.
 */
package io.cux.analytics_sdk.sender

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import io.cux.analytics_sdk.BuildConfig
import io.cux.analytics_sdk.customevents.EventsHandler
import io.cux.analytics_sdk.logger.CuxLog
import io.cux.analytics_sdk.sender.network.ConnectionListener
import io.cux.analytics_sdk.sender.network.ScreenshotAnswerListener
import io.cux.analytics_sdk.sender.network.SocketManager
import io.cux.analytics_sdk.sender.network.SocketManagerImpl

internal class SenderImpl(private val logger: CuxLog,
                          private val connectionListener: ConnectionListener,
                          private val screenshotController: ScreenshotSendingController,
                          private val customEventsHandler: EventsHandler<CustomEventPayload>,
                          private val sdkEventsHandler: EventsHandler<Payload>,
                          private val identityEventsHandler: EventsHandler<IdentityPayload>) : Sender {

    private var socketManager: SocketManager? = null
    /**
     * sendDuplicatingData compares against this and updates it only after an actual send.
     */
    private var lastSentDuplicatingPayload: PersistPayload? = null
    /**
     * The first row of the current gesture; it is null between gestures.
     */
    private var scrollStart: ScrollPayloadRow? = null
    /**
     * The latest row sharing scrollStart's origin and down time; it stays null while the gesture
     * has one row.
     */
    private var scrollEnd: ScrollPayloadRow? = null
    private var lastSentScreenshotHash: Int? = null
    private val screenshotAnswerListener = object : ScreenshotAnswerListener {
        override fun onAnswer(screenshotHash: Int, isAvailable: Boolean) {
            // The controller decides whether this answer yields a payload; null means nothing is
            // sent.
            val screenshotPayload = screenshotController.handleAnswer(screenshotHash, isAvailable)
            if (screenshotPayload != null) {
                send(screenshotPayload)
            }
        }
    }

    // Periodically flushes a pending scroll; restarts itself when finished.
    private val timer: CountDownTimer = object : CountDownTimer(BuildConfig.SCROLL_DURATION, BuildConfig.SCROLL_DURATION) {
        override fun onTick(millisUntilFinished: Long) {
            // The timer sends only when a row has arrived since the last flush or gesture change.
            if (markScrollHappen) {
                sendScroll()
            }
        }

        override fun onFinish() {
            // Restarting makes the ticker run until stopTicker cancels it.
            this.start()
        }
    }

    override fun init(context: Context, token: String) {
        logger.logD("Sender initialisation: token = $token, context = ${context.toClassName()}")
        val sm = SocketManagerImpl(logger, connectionListener, screenshotAnswerListener)
        // The manager is stored before its init runs, so a send during init reaches it instead of
        // the buffers.
        socketManager = sm
        sm.init(context, token)
    }

    override fun registerActivity(activity: Activity) {
        logger.logD("Sender: registerActivity ${activity.toClassName()}, socketManager exists ${socketManager != null}")
        socketManager?.provideActivity(activity)
    }

    override fun closeConnection() {
        logger.logI("Sender close connection")
        socketManager?.closeConnection()
        // Afterwards send buffers every payload, while sendDuplicatingData drops its payload.
        socketManager = null
    }

    override fun startTicker() {
        timer.start()
    }

    override fun stopTicker() {
        timer.cancel()
    }

    internal var markScrollHappen = false

    /**
     * With only a start row, the end falls back to the start's own coordinates and time. For
     * example, downTime 1000 and end eventTime 1350 give a duration of 350.
     */
    internal fun sendScroll() {
        markScrollHappen = false
        scrollStart?.also { start ->
            send(ScrollPayload(start.vx,
                    start.vy,
                    start.x1,
                    start.y1,
                    scrollEnd?.x2 ?: start.x2,
                    scrollEnd?.y2 ?: start.y2,
                    (scrollEnd?.eventTime
                            ?: start.eventTime) - start.downTime,
                    start.pathname,
                    start.createdAt))
        }
        scrollStart = null
        scrollEnd = null
    }

    /**
     * Buffered events are flushed only after a payload goes through a connected socket, so they
     * follow the current payload.
     */
    override fun send(payload: Payload) {
        if (socketManager != null) {
            if (socketManager?.isConnected() == true) {
                socketManager?.send(payload)
                sendDelayedEvents()
            } else {
                saveToDelayed(payload)
            }
        } else {
            saveToDelayed(payload)
        }
    }

    private fun saveToDelayed(payload: Payload) {
        if (payload is CustomEventPayload) {
            customEventsHandler.saveEvent(payload)
        } else if (payload is IdentityPayload) {
            identityEventsHandler.saveEvent(payload)
        } else {
            sdkEventsHandler.saveEvent(payload)
        }
    }

    private fun sendDelayedEvents() {
        // The connection is rechecked on each pop, so a drop stops the flush and leaves the
        // remaining events queued. A null pop is skipped.
        while (identityEventsHandler.hasEvents() && socketManager != null && socketManager?.isConnected() == true) {
            val event = identityEventsHandler.popEvent()
            if (event != null) {
                socketManager?.send(event)
            }
        }
        while (customEventsHandler.hasEvents() && socketManager != null && socketManager?.isConnected() == true) {
            val event = customEventsHandler.popEvent()
            if (event != null) {
                socketManager?.send(event)
            }
        }
        while (sdkEventsHandler.hasEvents() && socketManager != null && socketManager?.isConnected() == true) {
            val event = sdkEventsHandler.popEvent()
            if (event != null) {
                socketManager?.send(event)
            }
        }
    }

    override fun sendDuplicatingData(payload: PersistPayload) {
        // Payloads that arrive while disconnected are neither sent nor buffered, so the same value
        // can still go out later.
        if (socketManager?.isConnected() == true && !payload.duplicate(lastSentDuplicatingPayload)) {
            socketManager?.send(payload)
            lastSentDuplicatingPayload = payload
        }
    }


    override fun sendScreenshot(screenshot: String, scale: Int, forceSend: Boolean, activityName: String, fragmentsNames: List<String>) {
        val hash = screenshot.hashCode()
        // The hash is recorded even when send only buffers the payload. forceSend bypasses the
        // comparison.
        if ((lastSentScreenshotHash == null) || (lastSentScreenshotHash != hash) || forceSend) {
            val screen = ScreenshotPayload(screenshot, scale, hash, activityName, fragmentsNames)
            send(screenshotController.checkScreenshotPayload(screen))
            lastSentScreenshotHash = hash
        }
    }


    /**
     * A row continues the gesture when its x1, y1 and downTime match the start row. For example,
     * start (10, 20, 500) followed by row (10, 20, 500) becomes the end; a later downTime 900
     * closes the gesture and starts a new one.
     */
    override fun sendScroll(payload: ScrollPayloadRow) {
        markScrollHappen = true
        if (scrollStart == null) {
            scrollStart = payload
        } else {
            if ((payload.x1 != scrollStart?.x1)
                    || (payload.y1 != scrollStart?.y1)
                    || (payload.downTime != scrollStart?.downTime)) {
                val start = scrollStart
                val end = scrollEnd
                // A previous gesture with no end row is replaced without being sent.
                if (start != null && end != null) {
                    val paylScroll = ScrollPayload(start.vx,
                            start.vy,
                            start.x1,
                            start.y1,
                            end.x2,
                            end.y2,
                            end.eventTime - start.downTime,
                            start.pathname,
                            start.createdAt)
                    send(paylScroll)
                }
                scrollStart = payload
                scrollEnd = null
                // The new gesture's start row waits for another row or a gesture change before it
                // is sent.
                markScrollHappen = false
            } else {
                scrollEnd = payload
            }
        }
    }

    override fun sendViewPort(width: Int, height: Int) {
        sendDuplicatingData(ViewPortPayload(width, height))
    }

    override fun sendRotation(degree: Int) {
        send(ScreenRotatedPayload(degree))
    }

    override fun needToCheckNetwork() {
        socketManager?.needToCheckNetwork()
    }

    override fun onLostNetwork() {
        socketManager?.onLostNetwork()
    }

}
