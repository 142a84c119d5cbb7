package pl.com.ralmetra.centauros.takeAndGo.history.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.payU.PayUActivity

/**
 * An unpaid scan-and-go order in the history: its details show the products, the shop and the status; the products'
 * prices show on a tap of the list's toggle and hide on a second; paying it
 * another way (BLIK, with the code entered on its own screen) changes the order's method and goes on to the payment
 * (PayU's screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoOrderHistoryDetailsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun unpaidOrderIsPaidByBlik() {
        val token = signIn().authTokenV5
        // The order uses payment group 5 and two pieces of product 103. The 25.98 expected below
        // is 2 × 12.99.
        val order = api.call("POST", "scanandgo/api/Orders", JSONObject("""{"shopNumber": 1001, "sngId": "s1", "deviceId": "d",
            "payment": {"groupId": 5, "operatorId": 0}, "products": [{"id": 103, "quantity": 2}], "discounts": []}"""), token) as JSONObject
        val orderId = order.getInt("orderId")

        val details = Robolectric.buildActivity(TakeAndGoOrderHistoryDetailsActivity::class.java,
            TakeAndGoOrderHistoryDetailsActivity.newIntent(ApplicationProvider.getApplicationContext(), orderId)).setup().get()
        runUntil { "Nieopłacone" in details.shownTexts() }
        assertTrue("2 szt. Płyn micelarny 400 ml" in details.shownTexts())
        assertTrue("25.98" in details.shownTexts())
        val list = details.findViewById<RecyclerView>(R.id.recyclerViewDetails)!!
        // The toggle sits in the list row at adapter position 1. findViewHolderForAdapterPosition
        // returns null when that row is not laid out, and the !! then fails the test.
        fun togglePrices() = scrollAndTap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.btnToggle)!!)
        togglePrices()
        runUntil { "2 szt. Płyn micelarny 400 ml 12.99" in details.shownTexts() }
        togglePrices()
        runUntil { "2 szt. Płyn micelarny 400 ml" in details.shownTexts() }
        assertTrue(details.findViewById<View>(R.id.btnPay)!!.isOnScreen())
        details.findViewById<View>(R.id.btnPay)!!.performClick()
        val change = Robolectric.buildActivity(TakeAndGoOrderHistoryChangePaymentActivity::class.java,
            nextStartedScreen(clock = true)).setup().get()
        runUntil { change.findViewById<View>(R.id.paymentMethodBlikGroup)?.isShown == true }
        assertTrue(change.findViewById<View>(R.id.paymentMethodBlikGroup)!!.isOnScreen())
        change.findViewById<View>(R.id.paymentMethodBlikGroup)!!.performClick()
        // Idling the main looper lets the work posted by the click finish before the choose button
        // is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(change.findViewById<View>(R.id.btnChoose)!!.isOnScreen())
        change.findViewById<View>(R.id.btnChoose)!!.performClick()
        var blikRequest: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Intents started for a result are drained until the BLIK code screen's intent appears.
        // The request is kept so that the result can later be delivered for that same intent.
        runUntil { shadowOf(change).nextStartedActivityForResult?.also { blikRequest = it }?.intent?.component?.className == TakeAndGoOrderHistoryBlikCodeActivity::class.java.name }
        val blik = Robolectric.buildActivity(TakeAndGoOrderHistoryBlikCodeActivity::class.java, blikRequest!!.intent).setup().get()
        blik.findViewById<EditText>(R.id.blikCodeInput)!!.setText("123456")
        // The BLIK screen must finish once the code is confirmed. Its result code and intent are
        // then handed back to the change screen.
        blik.findViewById<View>(R.id.confirmButton)!!.performClick()
        assertTrue(blik.isFinishing)
        shadowOf(change).receiveResult(blikRequest!!.intent, shadowOf(blik).resultCode, shadowOf(blik).resultIntent)
        var working = nextStartedScreen(clock = true)
        // Other screens may be started before the working screen, so started intents are skipped
        // until its class appears.
        while (working.component?.className != TakeAndGoOrderHistoryPaymentWorkingActivity::class.java.name) working = nextStartedScreen(clock = true)
        val pay = Robolectric.buildActivity(TakeAndGoOrderHistoryPaymentWorkingActivity::class.java, working).setup().get()
        assertEquals(PayUActivity::class.java.name, nextStartedScreen(clock = true).component!!.className)
        val now = api.call("GET", "scanandgo/api/Orders/history/$orderId", null, token) as JSONObject
        assertEquals("BLIK", now.getJSONArray("payments").getJSONObject(0).getString("name"))
    }
}
