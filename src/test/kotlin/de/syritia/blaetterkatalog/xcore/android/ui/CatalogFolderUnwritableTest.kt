/*
 * Checks that CatalogActivity still builds its viewer fragment and surface view when the folder
 * named "data" under the app's external files directory cannot be created.
 */
package de.syritia.blaetterkatalog.xcore.android.ui

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.XCoreSurfaceView
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.promotion.BlatterCatalogHelper

/** The phone's storage can't take the viewer's catalogue folder (a file stands where it goes): the leaflet still opens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CatalogFolderUnwritableTest {

    @Test
    fun leafletOpensWhenItsCatalogueFolderCantBeMade() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // An empty file written at that path blocks the folder. A path cannot be both a file and a
        // directory, so a later attempt to make the directory there fails.
        File(app.getExternalFilesDir(null), "data").writeText("")
        val intent = BlatterCatalogHelper.prepareIntent(app, "http://api.shop.example/magazine/api/v1/frame/catalogs/leaflet-42")!!

        val activity = Robolectric.buildActivity(CatalogActivity::class.java, intent).setup().get()
        // Only the surface view's presence is asserted. The test passes as long as setup does not
        // throw and the view still gets built.
        assertTrue(activity.xCoreFragment!!.requireView().findViewById<View>(R.id.xcoresurfaceview) is XCoreSurfaceView)
    }
}
