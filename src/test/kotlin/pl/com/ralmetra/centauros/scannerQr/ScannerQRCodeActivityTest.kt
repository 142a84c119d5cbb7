package pl.com.ralmetra.centauros.scannerQr

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.versionCheck.VersionCheckActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity.RalmetraGoGeolocationActivity
import pl.com.ralmetra.centauros.scannerQr.activity.ScannerQRCodeActivity
import pl.com.ralmetra.centauros.scannerQr.viewmodel.ScannerQRCodeViewModel

/** Scan-and-go's check-in: the QR code on a shop's wall (its last four digits are the shop) opens the location step with that shop. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ScannerQRCodeActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun shopQrCodeChecksIntoThatShop() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(ScannerQRCodeActivity::class.java, ScannerQRCodeActivity.prepareIntent(
            app, "Ralmetra Go", ScannerQRCodeViewModel.ScanningView.RALMETRA_GO, "")).setup().get()

        scanner.onScan("2024001001", true)

        var next: android.content.Intent? = null
        waitFor { shadowOf(scanner).nextStartedActivity?.takeIf { it.component?.className != VersionCheckActivity::class.java.name }?.also { next = it } != null }
        assertEquals(RalmetraGoGeolocationActivity::class.java.name, next!!.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(1001, (next!!.getSerializableExtra("shop_information") as ShopInformationV5).shopNumber)
    }
}
