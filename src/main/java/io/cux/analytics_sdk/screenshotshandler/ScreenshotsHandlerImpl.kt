/*
 * Captures the activity window with PixelCopy, paints light-gray boxes over masked views and
 * visible EditTexts, shrinks the image by a transport-dependent divisor and passes it as Base64
 * PNG text to a Sender. The copy callback launches a coroutine that masks on the main thread, then
 * scales, encodes and sends on the IO dispatcher. The view walk collects rectangles into the
 * top-level boundsMaskedViews list, which removeMaskingViewsAndEditTexts clears before each walk
 * and then paints.
 */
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
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.PixelCopy
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import java.io.ByteArrayOutputStream

class ScreenshotsHandlerImpl(private val logger: CuxLog) : ScreenshotsHandler {
    private val screenshotScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob()) // Use Main dispatcher

    override fun makeScreenshot(activity: Activity, sender: Sender, forceSend: Boolean) {
        // With no connection nothing is captured, so no bitmap is allocated.
        if (!CuxAnalytics.networkManager.isConnected) {
            return
        }

        // The scale is a divisor from config chosen by transport: with 2, a 1080x1920 capture is
        // sent as 540x960. Any other transport gets 0.
        val screenshotsScale = when {
            CuxAnalytics.networkManager.isWiFi -> CuxAnalytics.config.screenshots.wifi
            CuxAnalytics.networkManager.isMobile -> CuxAnalytics.config.screenshots.mobile
            else -> 0
        }

        // Zero means screenshots are off for this transport, and returning here also keeps
        // getScaledBitmap from dividing by zero.
        if (screenshotsScale == 0) {
            logger.logI("ScreenshotsHandler: Transport is off")
            return
        }

        val view: View = activity.window.decorView.rootView
        val window: Window = activity.window

        // The ready callback is delivered on the main looper, so the coroutine and its masking
        // step start on the main thread.
        view.toBitmap(window, { bitmap ->
            screenshotScope.launch {
                try {
                    processAndSendScreenshot(
                        activity, bitmap, screenshotsScale, sender, forceSend
                    )
                } catch (e: Exception) {
                    // Failures during masking, scaling or sending are reported through the same
                    // sender instead of escaping the scope.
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
        // Masking walks the views, so it runs here on the main thread, one pass at a time; scaling
        // and Base64 encoding then run off it. Masking comes before scaling so the sent image never
        // shows masked content.
        removeMaskingViewsAndEditTexts(activity, bitmap)
        withContext(Dispatchers.IO) {
            val data =
                getScaledBitmap(bitmap, screenshotsScale).toBase64().replace("\n", "")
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

private val storeFilesLocally = false

private val boundsMaskedViews: ArrayList<Rect> = arrayListOf()

internal fun removeMaskingViewsAndEditTexts(activity: Activity, bitmap: Bitmap) {
    // The list is shared by every call, so rectangles from the previous screenshot are dropped
    // first.
    boundsMaskedViews.clear()
    val paint = Paint().apply {
        color = Color.LTGRAY
        // SRC mode replaces pixels rather than blending, so the gray fully covers what was there.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    }
    activity.window?.decorView?.rootView?.let { rootView ->
        visitElement(rootView)
        boundsMaskedViews.forEach { rect ->
            val canvas = Canvas(bitmap)
            canvas.drawRect(rect, paint)
            canvas.save()
        }
    }
}

/**
 * A shown view marked through the masking manager is covered whole and its children are not
 * walked. Otherwise, groups recurse and leaf views are checked by type.
 */
fun visitElement(view: View) {
    if (view.isShown && CuxAnalytics.maskingManager.isMasked(view)) {
        maskView(view)
        return
    } else if (view is ViewGroup) {
        handleViewGroup(view)
    } else {
        handleViewByType(view)
    }
}

private fun maskView(view: View) {
    // Records the visible bounds of the view so that area gets painted over
    val rect = Rect()
    // Only the unclipped visible part is recorded.
    view.getGlobalVisibleRect(rect)
    boundsMaskedViews.add(rect)
}

private fun handleViewGroup(viewGroup: ViewGroup) {
    if (viewGroup.childCount == 0) {
        return
    }

    val groupRect = Rect()
    viewGroup.getGlobalVisibleRect(groupRect)

    // Later children draw on top, so reversing puts the topmost child first. Each later child is
    // then compared only with the most recently kept sibling.
    val viewsToVisit = viewGroup.children.toList().reversed().run {
        val viewRects: List<Rect> = this.map { child ->
            Rect().apply { child.getGlobalVisibleRect(this) }
        }

        // Collect pairs of visible views and their rects, topmost child first
        viewRects.indices.fold(emptyList<Pair<View, Rect>>()) { accumulator, childIndex ->
            val child = get(childIndex)
            if (!child.isShown) {
                return@fold accumulator
            }

            // Example: if the kept rect is (0,0,100,100) and the current rect (10,10,50,50) lies
            // inside it, the current child is skipped as covered. A child that overlaps only
            // partly is still kept.
            accumulator.lastOrNull()
                ?.takeIf { (_, lastRect) ->
                    // If the current rect is within the last added rect, skip it
                    isRectHiddenByAnotherRect(
                        rectBottom = viewRects[childIndex],
                        rectTop = lastRect
                    )
                }
                ?.let { return@fold accumulator }

            return@fold accumulator.plus(Pair(child, viewRects[childIndex]))
        }.map { it.first }
    }

    viewsToVisit.forEach(::visitElement)
}

private fun handleViewByType(view: View) {
    // Every visible EditText is masked even if it was never registered with the masking manager.
    if (view is EditText && view.isShown) {
        maskView(view)
    }
}

private fun Bitmap.toBase64(quality: Int = 100): String {
    val outputStream = ByteArrayOutputStream()
    // PNG is lossless, so quality is ignored and the image stays exact.
    compress(Bitmap.CompressFormat.PNG, quality, outputStream)
    val byteArray = outputStream.toByteArray()
    // DEFAULT wraps the output with newlines, which the caller strips before sending.
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

internal fun getScaledBitmap(bitmap: Bitmap, scale: Int = 4): Bitmap {
    // Scale 1 returns the same bitmap instance. Other values divide both sides with integer
    // division, for example 1081 / 2 = 540.
    return if (scale == 1) {
        bitmap
    } else {
        Bitmap.createScaledBitmap(bitmap, bitmap.width / scale, bitmap.height / scale, true)
    }
}

internal fun View.toBitmap(
    window: Window,
    onBitmapReady: ((Bitmap) -> Unit),
    onBitmapError: ((Exception) -> Unit)
) {
    // Bitmap creation throws for a zero width or height, for example before layout. That error and
    // any failure to issue the PixelCopy request go to onBitmapError instead of being thrown.
    try {
        val bitmap =
            Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888,
            )
        val location = IntArray(2)
        getLocationInWindow(location)

        PixelCopy.request(
            window,
            Rect(
                location[0],
                location[1],
                location[0] + width,
                location[1] + height,
            ),
            bitmap,
            { copyResult: Int ->
                if (copyResult == PixelCopy.SUCCESS) {
                    onBitmapReady(bitmap)
                } else {
                    onBitmapError(Exception("Error while copying pixels, copy result: $copyResult"))

                }
            },
            Handler(Looper.getMainLooper())
        )
    } catch (e: Exception) {
        onBitmapError(e)
    }
}

/**
 * True when rectBottom lies entirely inside rectTop, edges included, so equal rects count as
 * hidden.
 */
private fun isRectHiddenByAnotherRect(rectBottom: Rect, rectTop: Rect): Boolean {
    return rectBottom.bottom <= rectTop.bottom
            && rectBottom.top >= rectTop.top
            && rectBottom.right <= rectTop.right
            && rectBottom.left >= rectTop.left
}
