package pl.com.ralmetra.centauros.takeAndGo.personal.activity

import android.content.DialogInterface
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.navigationButton
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderResponse

/**
 * A scan-and-go order with a product for adults waits for the staff's age check: the screen shows the order's code and
 * what is to pay; leaving (the toolbar's close, on the screen) asks first, and giving up the shopping cancels the unpaid order at
 * the shop and goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoVerificationAgeActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun givingUpCancelsTheOrder() {
        val token = signIn().authTokenV5
        val placed = api.call("POST", "scanandgo/api/Orders", JSONObject("""{"shopNumber": 1001, "sngId": "s1", "deviceId": "d",
            "payment": {"groupId": 5, "operatorId": 0}, "products": [{"id": 103, "quantity": 2}], "discounts": []}"""), token) as JSONObject
        val order = Gson().fromJson(placed.toString(), TakeAndGoOrderResponse::class.java)

        val screen = Robolectric.buildActivity(TakeAndGoVerificationAgeActivity::class.java,
            TakeAndGoVerificationAgeActivity.prepareIntent(ApplicationProvider.getApplicationContext(), order)).setup().get()
        runUntil { screen.shownTexts().any { order.barCode in it } }
        assertTrue("25,98 zł" in screen.shownTexts())
        runUntil { screen.findViewById<ImageView>(R.id.cardBarcodeImage)?.drawable != null } // the code's barcode, for the staff's scanner

        // the toolbar's close, on the screen under the order's list, asks first
        scrollAndTap(screen.findViewById<Toolbar>(R.id.toolbar)!!.navigationButton())
        runUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(DashboardActivity::class.java.name, nextStartedScreen(clock = true).component!!.className)
        val gone = api.call("GET", "scanandgo/api/Orders/history/${placed.getInt("orderId")}", null, token) as JSONObject
        assertEquals(404, gone.getInt("id"))
    }
}
