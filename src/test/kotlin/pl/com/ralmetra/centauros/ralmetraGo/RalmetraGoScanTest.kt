package pl.com.ralmetra.centauros.ralmetraGo

import android.Manifest
import android.app.Application
import android.view.View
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
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.dialog.OptionsDialogFragment
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.ralmetraGo.fragments.RalmetraGoFragment
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.model.LocationType
import pl.com.ralmetra.centauros.scanner.ScannerRGoActivity
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.takeAndGo.payment.activity.TakeAndGoShoppingInterruptActivity
import pl.com.ralmetra.centauros.takeAndGo.tutorial.RalmetraGoHowToUseActivity

/**
 * Scan-and-go in a shop the user checked into: a scanned product lands in the cart; the scanner's cart button, on the
 * phone-sized screen, opens the cart screen, which lists and prices it. Its toolbar's more options offer, each row on
 * screen, how to use (its screen, whose terms row opens the terms) and stopping the shopping, which, once the user says so,
 * empties the cart and closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RalmetraGoScanTest {
    @get:Rule val api = StandInApi()

    @Test
    fun scannedProductGoesIntoTheCart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        signIn()
        val scanner = Robolectric.buildActivity(ScannerRGoActivity::class.java,
            ScannerRGoActivity.prepareScannerIntent(app, 0)).setup().get()
        scanner.ralmetraGoHelper.setShopInformation(ShopInformationV5(shopNumber = 1001), LocationType.QR)

        scanner.onScan("5900000001035", false)
        waitFor { cart(scanner).isNotEmpty() }
        assertEquals(listOf(103 to 1), cart(scanner).map { it.id to it.quantity })

        // the cart button, on the phone's screen under the scanner, opens the cart
        runUntil { scanner.findViewById<View>(R.id.scanScanner)?.isShown == true }
        val cartButton = scanner.findViewById<View>(R.id.summary_button)!!
        assertTrue(cartButton.isOnScreen())
        cartButton.performClick()
        val basket = Robolectric.buildActivity(RalmetraGoActivity::class.java, started(scanner, RalmetraGoActivity::class.java)).setup().get()
        waitFor { basket.supportFragmentManager.findFragmentById(R.id.containerListPlus) is RalmetraGoFragment }
        assertEquals(12.99, basket.viewModel.observeRalmetraGoSummary.value!!.totalPrice, 0.001)
        waitFor { basket.shownTexts().any { "Płyn micelarny 400 ml" in it } }

        // the toolbar's more options: how to use opens its screen; stopping, once the user says so, ends the shopping
        fun option(text: String) {
            val more = basket.binding.toolbarRalmetraGo.findViewById<View>(R.id.more_options)!!
            assertTrue(more.isOnScreen())
            more.performClick()
            runUntil { basket.supportFragmentManager.fragments.any { it is OptionsDialogFragment && it.isResumed } }
            val rows = ArrayList<View>()
            basket.supportFragmentManager.fragments.first { it is OptionsDialogFragment }.requireView().findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT)
            scrollAndTap(rows.single().parent as View)
        }
        option("Jak korzystać")
        val howTo = Robolectric.buildActivity(RalmetraGoHowToUseActivity::class.java, started(basket, RalmetraGoHowToUseActivity::class.java)).setup().get()
        scrollAndTap(howTo.findViewById(R.id.agreements)!!)
        assertEquals("https://docs.example/terms/mobile_app_terms.pdf", shadowOf(howTo).nextStartedActivity.dataString)
        option("Przerwij zakupy")
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        runUntil { shadowOf(basket).nextStartedActivityForResult?.also { asked = it }?.intent?.component?.className == TakeAndGoShoppingInterruptActivity::class.java.name }
        val stop = Robolectric.buildActivity(TakeAndGoShoppingInterruptActivity::class.java, asked!!.intent).setup().get()
        stop.binding.buttonInterrupt.performClick()
        shadowOf(basket).receiveResult(asked!!.intent, shadowOf(stop).resultCode, shadowOf(stop).resultIntent)
        assertTrue(basket.isFinishing)
        waitFor { cart(scanner).isEmpty() }
    }

    private fun cart(screen: ScannerRGoActivity) =
        (arrayOf(emptyList<pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoEntity>())).also { out ->
            thread { out[0] = screen.ralmetraGoHelper.getAllItems() }.join()
        }[0]
}
