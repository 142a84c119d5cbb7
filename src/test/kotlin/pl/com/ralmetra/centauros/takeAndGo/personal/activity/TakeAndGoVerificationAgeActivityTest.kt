package pl.com.ralmetra.centauros.takeAndGo.personal.activity

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.navigationButton
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.stillInTheShop
import pl.com.ralmetra.centauros.ralmetraGo.RalmetraGoActivity
import pl.com.ralmetra.centauros.ralmetraGo.fragments.RalmetraGoFragment
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.model.LocationType
import pl.com.ralmetra.centauros.scanner.ScannerRGoActivity
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoDiscount
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderSummary
import pl.com.ralmetra.centauros.takeAndGo.personal.fragment.TakeAndGoVerificationAgeFragment

/**
 * A scan-and-go basket with alcohol (a wine scanned in the shop the user checked in to) is not paid in the app: its
 * checkout places the order for the till and opens the staff's age check, which shows the order's code and what is to pay;
 * leaving (the toolbar's close, on the screen) asks first, and giving up the shopping cancels the unpaid order at the shop
 * and goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoVerificationAgeActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun givingUpCancelsTheOrder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val token = signIn().authTokenV5
        val scanner = Robolectric.buildActivity(ScannerRGoActivity::class.java,
            ScannerRGoActivity.prepareScannerIntent(app, 0)).setup().get()
        scanner.ralmetraGoHelper.setShopInformation(ShopInformationV5(shopNumber = 1001), LocationType.QR)
        scanner.onScan("5900000004012", false)
        runUntil { var n = 0; thread { n = scanner.ralmetraGoHelper.getAllItems().size }.join(); n > 0 }
        runUntil { scanner.findViewById<View>(R.id.scanScanner)?.isShown == true }
        scrollAndTap(scanner.findViewById(R.id.summary_button)!!)
        val basket = Robolectric.buildActivity(RalmetraGoActivity::class.java, started(scanner, RalmetraGoActivity::class.java)).setup().get()
        runUntil { basket.supportFragmentManager.findFragmentById(R.id.containerListPlus) is RalmetraGoFragment }

        // the checkout, the user still in the shop, places the order at the shop (no payment screen) and the age check
        // shows its code
        scrollAndTap(basket.binding.checkoutButton)
        stillInTheShop(basket)
        val ageCheck = nextStartedScreen(clock = true)
        assertEquals(TakeAndGoVerificationAgeActivity::class.java.name, ageCheck.component!!.className)
        val placed = api.call("GET", "scanandgo/api/Orders/history/5001", null, token) as JSONObject
        assertEquals(401, placed.getJSONArray("products").getJSONObject(0).getInt("id"))
        val screen = Robolectric.buildActivity(TakeAndGoVerificationAgeActivity::class.java, ageCheck).setup().get()
        runUntil { screen.shownTexts().any { placed.getString("barCode") in it } }
        assertTrue("24,99 zł" in screen.shownTexts())
        runUntil { screen.findViewById<ImageView>(R.id.cardBarcodeImage)?.drawable != null } // the code's barcode, for the staff's scanner

        // the toolbar's close, on the screen under the order's list, asks first
        scrollAndTap(screen.findViewById<Toolbar>(R.id.toolbar)!!.navigationButton())
        runUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(DashboardActivity::class.java.name, nextStartedScreen(clock = true).component!!.className)
        val gone = api.call("GET", "scanandgo/api/Orders/history/5001", null, token) as JSONObject
        assertEquals(404, gone.getInt("id"))
    }
}

/** The age check's discounts unfolded and the screen left at once (its list replaced, kept on the back stack): nothing breaks. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoVerificationAgeLeftTest {
    @get:Rule val api = StandInApi()

    @Test
    fun discountsUnfoldedAsTheScreenIsLeft() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val order = TakeAndGoOrderResponse("5001", 5001,
            TakeAndGoOrderSummary(listOf(TakeAndGoDiscount(1, "Rabat", 2.0)), 2.0, 10.99, 1, 12.99), true)
        val screen = Robolectric.buildActivity(TakeAndGoVerificationAgeActivity::class.java,
            TakeAndGoVerificationAgeActivity.prepareIntent(app, order)).setup().get()
        runUntil { screen.findViewById<View>(R.id.discount_control_expand_tv)?.isShown == true }
        val ageCheck = screen.supportFragmentManager.fragments.filterIsInstance<TakeAndGoVerificationAgeFragment>().single()
        val rows = ageCheck.adapter.currentList.size
        scrollAndTap(screen.findViewById(R.id.discount_control_expand_tv)!!)
        screen.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, androidx.fragment.app.Fragment())
            .addToBackStack(null).commit()
        screen.supportFragmentManager.executePendingTransactions()
        runUntil { ageCheck.adapter.currentList.size > rows }
    }
}
