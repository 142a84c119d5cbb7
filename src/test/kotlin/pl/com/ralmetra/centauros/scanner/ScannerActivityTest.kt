/*
 * Grants the camera permission, opens the scanner in MODE_SHOW_PRODUCT and drives its manual-code
 * path. The manual button opens ScannerManualCodeFragment, and a code typed and confirmed there
 * must start ProductActivity with product_id 103. The permission is granted before the activity is
 * built, so the scanner starts with the camera allowed.
 */
package pl.com.ralmetra.centauros.scanner

import android.Manifest
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerManualCodeFragment

/** The barcode scanner (as the dashboard's search bar opens it): its manual-code button, on the phone-sized screen, takes a code typed by hand, which opens that product's page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ScannerActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun typedCodeOpensTheProduct() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java,
            ScannerActivity.prepareScannerIntent(app, ScannerActivity.MODE_SHOW_PRODUCT)).setup().get()

        // the manual-code button under the camera's view, on the phone's screen
        runUntil { scanner.findViewById<View>(R.id.scanner_manual_button) != null }
        val manualButton = scanner.findViewById<View>(R.id.scanner_manual_button)!!
        assertTrue(manualButton.isOnScreen())
        manualButton.performClick()
        // The fragment is added after the click, so the lookup waits until the fragment manager
        // holds one.
        waitFor { scanner.supportFragmentManager.fragments.any { it is ScannerManualCodeFragment } }
        val manual = scanner.supportFragmentManager.fragments.filterIsInstance<ScannerManualCodeFragment>().first()
        manual.binding.txtCode.setText("5900000001035")
        manual.binding.buttonConfirm.performClick()

        var opened: android.content.Intent? = null
        // Each call to nextStartedActivity takes the next started intent. Intents for other
        // activities are passed over, and the first one naming ProductActivity is kept in opened,
        // which ends the wait.
        waitFor { shadowOf(scanner).nextStartedActivity?.takeIf { it.component?.className == ProductActivity::class.java.name }?.also { opened = it } != null }
        assertEquals(ProductActivity::class.java.name, opened!!.component!!.className)
        // getIntExtra falls back to -1 when the extra is missing, so an intent without product_id
        // fails here instead of matching a default of 0.
        assertEquals(103, opened!!.getIntExtra("product_id", -1))
    }
}
