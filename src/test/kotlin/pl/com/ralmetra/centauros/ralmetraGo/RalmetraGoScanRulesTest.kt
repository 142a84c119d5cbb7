/*
 * Uses the scanner screen only as a host for its view model and helper. The shop is set directly
 * as a QR check-in to shop 1001, and each EAN goes through loadProductAndAdd, whose LiveData is
 * watched until it gives an answer that is not progress. The cart is then read on a worker thread
 * and must hold a single piece of product 202.
 */
package pl.com.ralmetra.centauros.ralmetraGo

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.model.LocationType
import pl.com.ralmetra.centauros.scanner.ScannerRGoActivity
import pl.com.ralmetra.centauros.scanner.ScannerViewModel.ScannedResponse
import pl.com.ralmetra.centauros.host.signIn

/** What scan-and-go refuses: a product the shop sells only at the till, and a second piece of a one-per-cart product. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RalmetraGoScanRulesTest {
    @get:Rule val api = StandInApi()

    @Test
    fun tillOnlyAndOnePerCartProducts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The camera permission is granted before setup() so the scanner screen can start without
        // asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        signIn()
        val scanner = Robolectric.buildActivity(ScannerRGoActivity::class.java, ScannerRGoActivity.prepareScannerIntent(app, 0)).setup().get()
        // Setting the shop information directly skips the QR and location steps; LocationType.QR
        // records how the shop was chosen.
        scanner.ralmetraGoHelper.setShopInformation(ShopInformationV5(shopNumber = 1001), LocationType.QR)
        fun scan(ean: String): ScannedResponse {
            var result: ScannedResponse? = null
            // observeForever needs no lifecycle owner; Progress values are skipped so that only
            // the final answer is kept.
            scanner.viewModel.loadProductAndAdd(scanner, ean).observeForever { if (it !is ScannedResponse.Progress) result = it }
            waitFor { result != null }
            return result!!
        }

        assertTrue(scan("5900000003015") is ScannedResponse.NoProduct)
        assertTrue(scan("5900000002025") is ScannedResponse.ProductAdded)
        // The second scan of the same EAN is refused with StockFull, which carries the app's
        // Polish message for a product sold one piece per cart.
        assertEquals("Ten produkt kupisz tylko w jednej sztuce", (scan("5900000002025") as ScannedResponse.StockFull).message)
        var cart = emptyList<Pair<Int, Int>>()
        // The items are read on a worker thread that is joined at once, so cart is already set
        // when the assertion runs.
        thread { cart = scanner.ralmetraGoHelper.getAllItems().map { it.id to it.quantity } }.join()
        // A single piece of 202: the refused till-only scan and the refused second piece both
        // leave the cart unchanged.
        assertEquals(listOf(202 to 1), cart)
    }
}
