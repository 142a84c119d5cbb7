/*
 * Grants the camera permission, opens the near-product screen with a shop set on its helper, and
 * taps scan_product, which must finish that screen and start the product scanner. The nested
 * decoded function finds the scanner's BarcodeView and, through reflection, calls the
 * BarcodeCallback kept in its private callback field. That way a scan result arrives the way the
 * camera's decoder would hand it over. The helper read here is the near screen's, so
 * startProductId on it shows what the scanner accepted: nothing for the code with a letter, 103
 * for the EAN.
 */
package pl.com.ralmetra.centauros.shopNavigation

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.shopNavigation.map.ShopNavigationMapActivity

/**
 * Shop navigation from a product at hand: "near a product" leads to the scanner; a code that is no product's
 * number is refused, and a product's EAN, read by the camera's decoder, opens the shop's map from that product.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ShopNavigationProductScannerActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun scannedProductStartsTheMap() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The scanner uses the camera, so the permission is granted before any screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val near = Robolectric.buildActivity(ShopNavigationNearProductActivity::class.java,
            ShopNavigationNearProductActivity.prepareIntent(app)).setup().get()
        val helper = near.viewModel.shopNavigationHelper
        // A chosen shop, number 1001, is set beforehand so the near-product screen has a shop to
        // navigate in.
        helper.shopInformation = ShopInformationV5(shopNumber = 1001)
        near.findViewById<View>(R.id.scan_product)!!.performClick()
        assertTrue(near.isFinishing)
        // nextStartedScreen gives the intent the tap started; also checks it targets the scanner
        // before the activity is built from it.
        val scanner = Robolectric.buildActivity(ShopNavigationProductScannerActivity::class.java, nextStartedScreen().also {
            assertEquals(ShopNavigationProductScannerActivity::class.java.name, it.component!!.className) }).setup().get()

        fun decoded(code: String) {
            // Depth first: the view itself if it is a BarcodeView, else the first match among a
            // group's children in order, else null.
            fun find(v: View): BarcodeView? = v as? BarcodeView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val view = find(scanner.window.decorView)!!
            // The field is private, so isAccessible is set before it is read; the cast fails if
            // the view holds no callback.
            val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
            // The result carries only the text and the EAN_13 format; raw bytes, result points and
            // source data are null.
            callback.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.EAN_13), null))
        }
        decoded("59000A")
        // Idling the main looper runs whatever the callback posted before the started activities
        // are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // generateSequence drains every activity started so far, and none of them may be the map.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == ShopNavigationMapActivity::class.java.name })
        assertNull(helper.startProductId)

        decoded("5900000001035")
        // The accepted EAN starts the map, and the product id lands on the helper as the string
        // 103.
        assertEquals(ShopNavigationMapActivity::class.java.name, nextStartedScreen(clock = true).component!!.className)
        assertEquals("103", helper.startProductId)
    }
}
