package pl.com.ralmetra.centauros.scannerQr

import android.Manifest
import android.app.Application
import android.content.Intent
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
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.versionCheck.VersionCheckActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.middayOnThePhone
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity.RalmetraGoGeolocationActivity
import pl.com.ralmetra.centauros.scannerQr.activity.ScannerQRCodeActivity
import pl.com.ralmetra.centauros.scannerQr.viewmodel.ScannerQRCodeViewModel

/**
 * Scan-and-go's check-in: the QR code on a shop's wall (its last four digits are the shop) opens the location step with
 * that shop, which, the shop being open now by its hours, checks the user in to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ScannerQRCodeActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun shopQrCodeChecksIntoThatShop() {
        signIn()
        middayOnThePhone()
        val next = scanShopCode(ScannerQRCodeViewModel.ScanningView.RALMETRA_GO, "2024002002")
        assertEquals(RalmetraGoGeolocationActivity::class.java.name, next.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(2002, (next.getSerializableExtra("shop_information") as ShopInformationV5).shopNumber)

        val location = Robolectric.buildActivity(RalmetraGoGeolocationActivity::class.java, next).setup().get()
        runUntil { location.findViewById<View>(R.id.buttonGoRalmetraGo)?.isShown == true }
        assertTrue("Floriańska 3, Kraków" in location.shownTexts())
        assertEquals(2002, location.viewModel.ralmetraGoHelper.shopInformation?.shopNumber)
    }
}

/** A shop's QR code scanned by the QR scanner as [view] opens it; answers the screen the scanner then starts. */
fun scanShopCode(view: ScannerQRCodeViewModel.ScanningView, code: String): Intent {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    val scanner = Robolectric.buildActivity(ScannerQRCodeActivity::class.java, ScannerQRCodeActivity.prepareIntent(app, "", view, "")).setup().get()
    scanner.onScan(code, true)
    var next: Intent? = null
    waitFor { shadowOf(scanner).nextStartedActivity?.takeIf { it.component?.className != VersionCheckActivity::class.java.name }?.also { next = it } != null }
    return next!!
}
