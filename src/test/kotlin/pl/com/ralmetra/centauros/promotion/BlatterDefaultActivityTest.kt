package pl.com.ralmetra.centauros.promotion

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.XCoreRenderer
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
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.productV2.ProductActivity

/**
 * The current leaflet as the dashboard opens it: the screen looks up the promotion's catalogue, the viewer loads it
 * (catalog.xml from the stand-in at the app's address), shows page 1, a swipe turns to page 2, and a tap on a product
 * of that page (its link map) opens the product card. Robolectric gives the GL surface no surface, so the test draws
 * the frames a phone's GL thread draws (the GL thread still runs the touch events queued to it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BlatterDefaultActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun currentLeafletTurnsPagesAndOpensTheTappedProduct() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(BlatterDefaultActivity::class.java, BlatterDefaultActivity.prepareIntent(app, null)).setup().get()
        runUntil { activity.findViewById<View>(R.id.xcoresurfaceview) != null }
        val surface = activity.findViewById<XCoreSurfaceView>(R.id.xcoresurfaceview)!!
        val renderer = XCoreSurfaceView::class.java.getDeclaredField("mRenderer").apply { isAccessible = true }.get(surface) as XCoreRenderer
        renderer.onSurfaceCreated(null, null)
        renderer.onSurfaceChanged(null, surface.width, surface.height)
        fun framesUntil(done: () -> Boolean) = runUntil(20) { renderer.onDrawFrame(null); done() }
        fun touch(action: Int, x: Double, y: Double = 0.3) = surface.dispatchTouchEvent(MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, (surface.width * x).toFloat(), (surface.height * y).toFloat(), 0))

        framesUntil { activity.findViewById<View>(R.id.catalog_loading_overlay)!!.visibility == View.GONE }
        assertEquals(listOf("1"), activity.shownTexts())

        touch(MotionEvent.ACTION_DOWN, 0.9); touch(MotionEvent.ACTION_MOVE, 0.5); touch(MotionEvent.ACTION_UP, 0.1)
        framesUntil { activity.shownTexts() == listOf("2") }

        touch(MotionEvent.ACTION_DOWN, 0.5); touch(MotionEvent.ACTION_UP, 0.5)
        framesUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val product = shadowOf(activity).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, product.component!!.className)
        assertEquals(201, product.getIntExtra("product_id", 0))
    }
}
