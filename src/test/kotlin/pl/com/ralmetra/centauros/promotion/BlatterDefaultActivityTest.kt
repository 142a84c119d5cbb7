package pl.com.ralmetra.centauros.promotion

import android.app.Application
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.XCoreSurfaceView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.productV2.ProductActivity

/**
 * The current leaflet as the dashboard opens it: the screen looks up the promotion's catalogue, the viewer loads it
 * (catalog.xml from the stand-in at the app's address), shows page 1, a pinch zooms it and back, a swipe turns to page 2,
 * and a tap on a product of that page (its link map) opens the product card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BlatterDefaultActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun currentLeafletTurnsPagesAndOpensTheTappedProduct() {
        signIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(BlatterDefaultActivity::class.java, BlatterDefaultActivity.prepareIntent(app, null)).setup().get()
        val framesUntil = activity.leafletFrames()
        val surface = activity.findViewById<XCoreSurfaceView>(R.id.xcoresurfaceview)!!
        assertEquals(listOf("1"), activity.shownTexts())

        // a pinch as a phone sends it: the first finger down, the second down on its own, then both move
        fun pinch(from: DoubleArray, vararg moves: DoubleArray) {
            surface.touch(MotionEvent.ACTION_DOWN, from[0]); surface.touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), *from)
            moves.forEach { surface.touch(MotionEvent.ACTION_MOVE, *it) }
            surface.touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), *moves.last()); surface.touch(MotionEvent.ACTION_UP, moves.last()[0])
        }
        val zoomField = de.syritia.blaetterkatalog.xcore.Application::class.java.getDeclaredField("zoom").apply { isAccessible = true }
        fun zoom() = zoomField.getDouble(surface.xCore)
        pinch(doubleArrayOf(0.45, 0.55), doubleArrayOf(0.4, 0.6), doubleArrayOf(0.2, 0.8))
        framesUntil { zoom() > 1.0 }
        val zoomed = zoom()
        pinch(doubleArrayOf(0.2, 0.8), doubleArrayOf(0.3, 0.7), doubleArrayOf(0.45, 0.55)) // back in, past where it began
        framesUntil { zoom() < zoomed }
        assertEquals(1.0, zoom(), 0.0)

        surface.touch(MotionEvent.ACTION_DOWN, 0.9); surface.touch(MotionEvent.ACTION_MOVE, 0.5); surface.touch(MotionEvent.ACTION_UP, 0.1)
        framesUntil { activity.shownTexts() == listOf("2") }
        framesUntil { surface.xCore.getPageLinks(1).size() == 2 } // the page's link map has come in

        surface.touch(MotionEvent.ACTION_DOWN, 0.5); surface.touch(MotionEvent.ACTION_UP, 0.5)
        var product: android.content.Intent? = null
        framesUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == ProductActivity::class.java.name }?.also { product = it } != null }
        assertEquals(201, product!!.getIntExtra("product_id", 0))
    }
}
