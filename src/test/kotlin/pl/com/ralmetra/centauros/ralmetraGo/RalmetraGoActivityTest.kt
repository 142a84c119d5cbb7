package pl.com.ralmetra.centauros.ralmetraGo

import android.Manifest
import android.app.Application
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.net.ServerSocket
import java.net.Socket
import java.util.TimeZone
import kotlin.concurrent.thread
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.middayOnThePhone
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.stillInTheShop
import pl.com.ralmetra.centauros.ralmetraGo.fragments.RalmetraGoFragment
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.LowQualityNetworkDialog
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity.RalmetraGoGeolocationActivity
import pl.com.ralmetra.centauros.ralmetraGo.views.RalmetraGoShopClosedDialog
import pl.com.ralmetra.centauros.scanner.ScannerRGoActivity
import pl.com.ralmetra.centauros.scannerQr.scanShopCode
import pl.com.ralmetra.centauros.scannerQr.viewmodel.ScannerQRCodeViewModel
import pl.com.ralmetra.centauros.takeAndGo.payment.activity.TakeAndGoPaymentsActivity

/**
 * The scan-and-go basket in a shop checked into by its QR code: on a weak network (its call takes over 2000 ms) it says
 * so; its checkout first asks whether the user is still in the shop (the app can't tell where she is) and, once she
 * says so, goes on to pay; with the shop closed by its hours (at night) it says so instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RalmetraGoActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun weakNetworkAndCheckoutChecks() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val network = PhoneNetwork(api.server.port())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        signIn()
        middayOnThePhone()
        val location = Robolectric.buildActivity(RalmetraGoGeolocationActivity::class.java,
            scanShopCode(ScannerQRCodeViewModel.ScanningView.RALMETRA_GO, "2024002002")).setup().get()
        runUntil { location.viewModel.ralmetraGoHelper.shopInformation?.shopNumber == 2002 }
        val scanner = Robolectric.buildActivity(ScannerRGoActivity::class.java, ScannerRGoActivity.prepareScannerIntent(app, 0)).setup().get()
        scanner.onScan("5900000001035", false)
        runUntil { var n = 0; thread { n = scanner.ralmetraGoHelper.getAllItems().size }.join(); n > 0 }
        runUntil { scanner.findViewById<View>(R.id.scanScanner)?.isShown == true }

        // on a weak network (the phone's calls 2.5 s late) the basket's call takes over 2000 ms: it says so
        network.delay = 2500
        scrollAndTap(scanner.findViewById(R.id.summary_button)!!)
        val basket = Robolectric.buildActivity(RalmetraGoActivity::class.java, started(scanner, RalmetraGoActivity::class.java)).setup().get()
        runUntil(30) { basket.supportFragmentManager.fragments.any { it is LowQualityNetworkDialog && it.isResumed } }
        network.delay = 0
        basket.supportFragmentManager.fragments.first { it is LowQualityNetworkDialog }.requireView().findViewById<View>(R.id.close)!!.performClick()
        runUntil { basket.supportFragmentManager.findFragmentById(R.id.containerListPlus) is RalmetraGoFragment }

        // the app can't tell where she is: checkout asks whether she is still in the shop, and she is
        scrollAndTap(basket.binding.checkoutButton)
        stillInTheShop(basket)
        started(basket, TakeAndGoPaymentsActivity::class.java)

        // at night the shop is closed: checkout says so
        val hour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).hour
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours((3 - hour + 36) % 24 - 12)))
        scrollAndTap(basket.binding.checkoutButton)
        runUntil { basket.supportFragmentManager.fragments.any { it is RalmetraGoShopClosedDialog && it.isResumed } }
    }
}

/** The phone's network to the shop (the JVM's HTTP proxy): it passes the app's calls on to the stand-in, each [delay] ms late. */
private class PhoneNetwork(standIn: Int) {
    @Volatile var delay = 0L

    init {
        val network = ServerSocket(0)
        thread(isDaemon = true) {
            while (true) {
                val phone = network.accept()
                val shop = Socket("localhost", standIn)
                pass(phone, shop, late = true)
                pass(shop, phone, late = false)
            }
        }
        System.setProperty("http.proxyPort", network.localPort.toString())
    }

    private fun pass(from: Socket, to: Socket, late: Boolean) = thread(isDaemon = true) {
        runCatching {
            val buffer = ByteArray(65536)
            while (true) {
                val n = from.getInputStream().read(buffer)
                if (n < 0) break
                if (late) Thread.sleep(delay)
                to.getOutputStream().write(buffer, 0, n)
            }
        }
        runCatching { to.shutdownOutput() }
    }
}
