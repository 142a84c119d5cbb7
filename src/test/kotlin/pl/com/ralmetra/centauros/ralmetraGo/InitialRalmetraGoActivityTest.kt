package pl.com.ralmetra.centauros.ralmetraGo

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity.RalmetraGoGpsActivity
import pl.com.ralmetra.centauros.scannerQr.activity.ScannerQRCodeActivity

/**
 * A club member starting scan-and-go with no shop chosen: the first time the service's splash comes before the
 * location step; "don't show again" goes on and keeps it away the next time. Without the phone's location the
 * location step offers the shop's QR code instead, and its button opens the QR scanner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class InitialRalmetraGoActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun memberIsLedToTheShopsQrCode() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        signIn()
        val entry = Robolectric.buildActivity(InitialRalmetraGoActivity::class.java, InitialRalmetraGoActivity.prepareIntent(app)).setup().get()
        waitFor { entry.isFinishing }
        val splash = Robolectric.buildActivity(RalmetraGoSplashActivity::class.java, nextStartedScreen().also {
            assertEquals(RalmetraGoSplashActivity::class.java.name, it.component!!.className) }).setup().get()
        splash.findViewById<View>(R.id.dont_show_again_button)!!.performClick()
        assertTrue(splash.isFinishing)
        assertEquals(RalmetraGoGpsActivity::class.java.name, nextStartedScreen().component!!.className)

        Robolectric.buildActivity(InitialRalmetraGoActivity::class.java, InitialRalmetraGoActivity.prepareIntent(app)).setup()
        val gps = Robolectric.buildActivity(RalmetraGoGpsActivity::class.java, nextStartedScreen().also {
            assertEquals(RalmetraGoGpsActivity::class.java.name, it.component!!.className) }).setup().get()
        gps.findViewById<View>(R.id.button_go_qr_scan)!!.performClick()
        assertTrue(gps.isFinishing)
        assertEquals(ScannerQRCodeActivity::class.java.name, nextStartedScreen().component!!.className)
    }
}
