package io.cux.analytics_sdk.screenshotshandler

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.Window

import io.cux.analytics_sdk.CuxAnalytics
import io.cux.analytics_sdk.fragments_state.toInfoKey
import io.cux.analytics_sdk.logger.CuxLog
import io.cux.analytics_sdk.sender.InternalErrorLogPayload
import io.cux.analytics_sdk.sender.Sender
import io.cux.analytics_sdk.sender.toClassName

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScreenshotsHandlerImpl(private val logger: CuxLog) : ScreenshotsHandler {
    /**
     * SupervisorJob keeps one failed screenshot coroutine from cancelling the scope for later
     * ones.
     */
    private val screenshotScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob()) // Use Main dispatcher

    override fun makeScreenshot(activity: Activity, sender: Sender, forceSend: Boolean) {
        // No capture is attempted while offline.
        if (!CuxAnalytics.networkManager.isConnected()) {
            return
        }

        // Any other transport gives scale 0, which skips the capture.
        val screenshotsScale = when {
            CuxAnalytics.networkManager.isWiFi() -> CuxAnalytics.config.screenshots.wifi
            CuxAnalytics.networkManager.isMobile() -> CuxAnalytics.config.screenshots.mobile
            else -> 0
        }

        if (screenshotsScale == 0) {
            logger.logI("ScreenshotsHandler: Transport is off")
            return
        }

        val view: View = activity.window.decorView.rootView
        val window: Window = activity.window

        view.toBitmap(window, { bitmap ->
            screenshotScope.launch {
                try {
                    processAndSendScreenshot(
                        activity, bitmap, screenshotsScale, sender, forceSend
                    )
                } catch (e: Exception) {
                    sender.send(
                        InternalErrorLogPayload(
                            "Error in suspended processAndSendScreenshot",
                            e.stackTraceToString()
                        )
                    )
                }
            }
        }, { exception: Exception ->
            logger.logD("Error of making screenshot: ${exception.message}")
        })
    }

    private suspend fun processAndSendScreenshot(
        activity: Activity,
        bitmap: Bitmap,
        screenshotsScale: Int,
        sender: Sender,
        forceSend: Boolean
    ) {
        // Masking, scaling and Base64 encoding run off the main thread; masking comes before
        // scaling so the sent image never shows masked content.
        withContext(Dispatchers.IO) {
            removeMaskingViewsAndEditTexts(activity, bitmap)
            val data =
                bitmap.getScaledBitmap(screenshotsScale).toBase64().replace("\n", "")
            val activityKey = activity.toInfoKey()
            sender.sendScreenshot(
                data,
                screenshotsScale,
                forceSend,
                activity.toClassName(),
                CuxAnalytics.lifecycleState.getFragmentsNames(activityKey)
            )
        }
    }
}
