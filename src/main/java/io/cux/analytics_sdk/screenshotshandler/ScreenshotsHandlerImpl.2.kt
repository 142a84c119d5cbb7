package io.cux.analytics_sdk.screenshotshandler

import android.app.Activity
import android.graphics.Bitmap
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
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText

import androidx.core.view.children

import io.cux.analytics_sdk.CuxAnalytics

import java.io.ByteArrayOutputStream

private val storeFilesLocally = false

/**
 * Shared by every pass and cleared at the start of each one, so two masking passes must not run at
 * the same time.
 */
private val boundsMaskedViews: ArrayList<Rect> = arrayListOf()

/**
 * Paints every masked view and every shown EditText light grey, directly onto the given bitmap.
 * SRC mode replaces the pixels instead of blending with them.
 */
internal fun removeMaskingViewsAndEditTexts(activity: Activity, bitmap: Bitmap) {
    boundsMaskedViews.clear()
    val paint = Paint().apply {
        color = Color.LTGRAY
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

fun visitElement(view: View) {
    // A masked view is covered as a whole, so its children are never visited.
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
    view.getGlobalVisibleRect(rect)
    boundsMaskedViews.add(rect)
}

private fun handleViewGroup(viewGroup: ViewGroup) {
    if (viewGroup.childCount == 0) {
        return
    }

    val groupRect = Rect()
    viewGroup.getGlobalVisibleRect(groupRect)

    // Children are reversed so the last-drawn, topmost child comes first.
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

            // Each child is compared only with the last child kept. If it lies wholly inside that
            // child's rect, it counts as covered and is skipped.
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
    if (view is EditText && view.isShown) {
        maskView(view)
    }
}

private fun Bitmap.toBase64(quality: Int = 100): String {
    val outputStream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, quality, outputStream)
    val byteArray = outputStream.toByteArray()
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

internal fun getScaledBitmap(bitmap: Bitmap, scale: Int = 4): Bitmap {
    return if (scale == 1) {
        bitmap
    } else {
        // Uses integer division, so a 1081x2401 bitmap at scale 4 becomes 270x600.
        Bitmap.createScaledBitmap(bitmap, bitmap.width / scale, bitmap.height / scale, true)
    }
}

internal fun View.toBitmap(
    window: Window,
    onBitmapReady: ((Bitmap) -> Unit),
    onBitmapError: ((Exception) -> Unit)
) {
    try {
        val bitmap =
            Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888,
            )
        val location = IntArray(2)
        getLocationInWindow(location)

        // The result is delivered on the main looper. Failures before the request, such as
        // createBitmap throwing for a zero width, reach onBitmapError through the catch.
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
 * The edges are inclusive, so two identical rects count as the bottom one being hidden.
 */
private fun isRectHiddenByAnotherRect(rectBottom: Rect, rectTop: Rect): Boolean {
    return rectBottom.bottom <= rectTop.bottom
            && rectBottom.top >= rectTop.top
            && rectBottom.right <= rectTop.right
            && rectBottom.left >= rectTop.left
}
