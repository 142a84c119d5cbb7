package pl.com.ralmetra.centauros.promotion

import android.app.Activity
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.XCoreRenderer
import de.syritia.blaetterkatalog.xcore.android.XCoreSurfaceView
import pl.com.ralmetra.centauros.host.runUntil

/**
 * The leaflet viewer of the screen, once its catalogue is on show; answers runUntil's frame by frame. Robolectric gives
 * the GL surface no surface, so the test draws the frames a phone's GL thread draws (the GL thread still runs the touch
 * events queued to it); the catalogue, the pages turned to and their link maps come in as frames are drawn.
 */
fun Activity.leafletFrames(): (() -> Boolean) -> Unit {
    runUntil { findViewById<View>(R.id.xcoresurfaceview) != null }
    val surface = findViewById<XCoreSurfaceView>(R.id.xcoresurfaceview)!!
    val renderer = XCoreSurfaceView::class.java.getDeclaredField("mRenderer").apply { isAccessible = true }.get(surface) as XCoreRenderer
    renderer.onSurfaceCreated(null, null)
    renderer.onSurfaceChanged(null, surface.width, surface.height)
    val framesUntil = { done: () -> Boolean -> runUntil(20) { renderer.onDrawFrame(null); done() } }
    framesUntil { findViewById<View>(R.id.catalog_loading_overlay)!!.visibility == View.GONE }
    return framesUntil
}

/** A touch event of the fingers on [view], at the shares [x] of its width (one a finger) and 0.3 of its height. */
fun View.touch(action: Int, vararg x: Double) = dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
    action, x.size, Array(x.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
    Array(x.size) { MotionEvent.PointerCoords().apply { this.x = (width * x[it]).toFloat(); y = height * 0.3f; pressure = 1f } },
    0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
