/*
 * Builds the viewer intent with BlatterCatalogHelper.prepareIntent for a catalogue address and
 * starts CatalogActivity with it. It checks that the viewer fragment holds an XCoreSurfaceView and
 * a visible loading overlay. Pressing home must finish the activity with a result code and a
 * result intent that names the last opened catalogue.
 */
package de.syritia.blaetterkatalog.xcore.android.ui

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.XCoreSurfaceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.promotion.BlatterCatalogHelper

/** The leaflet viewer as the app's banners open it: the intent BlatterCatalogHelper builds, the viewer screen, the up arrow. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CatalogActivityTest {

    @Test
    fun leafletOpensInTheViewerAndUpReportsTheCatalog() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The !! fails the test at once if prepareIntent returns null for this address.
        val intent = BlatterCatalogHelper.prepareIntent(app, "http://api.shop.example/magazine/api/v1/frame/catalogs/leaflet-42")!!

        val activity = Robolectric.buildActivity(CatalogActivity::class.java, intent).setup().get()
        val viewer = activity.xCoreFragment!!.requireView()
        assertTrue(viewer.findViewById<View>(R.id.xcoresurfaceview) is XCoreSurfaceView)
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.catalog_loading_overlay)!!.visibility)

        // android.R.id.home is the item id that the action bar's up arrow delivers to
        // onOptionsItemSelected.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
        assertEquals(42, shadowOf(activity).resultCode)
        // The expected name does not appear in the address, so it comes from what prepareIntent or
        // the viewer put into the result.
        assertEquals("Gazetka promocyjna",
            shadowOf(activity).resultIntent.getStringExtra(CatalogActivity.XCORE_LAST_OPENED_CATALOG_ID))
    }
}
