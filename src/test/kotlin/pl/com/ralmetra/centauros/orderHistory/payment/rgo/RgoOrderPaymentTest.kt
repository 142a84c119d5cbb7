package pl.com.ralmetra.centauros.orderHistory.payment.rgo

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.orderHistory.details.activity.OrderHistoryActivity
import pl.com.ralmetra.centauros.orderHistory.list.activity.OrderHistoryListActivity
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.activity.PaymentHistoryActivity
import pl.com.ralmetra.centauros.orderPayment.history.activity.OrderPaymentPendingActivity

/**
 * An unpaid scan-and-go order, from the order history: its details offer to pay it and open the Ralmetra Go payment
 * screen, which lists scan-and-go's payments; paying before one is chosen marks the list, paying by BLIK sets the
 * order's method (the stand-in's order then holds BLIK) and the payment's pending screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RgoOrderPaymentTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun unpaidScanAndGoOrderIsPaidByBlik() {
        val token = signIn().authTokenV5
        val order = api.call("POST", "scanandgo/api/Orders", JSONObject("""{"shopNumber": 1001, "sngId": "s1", "deviceId": "d",
            "payment": {"groupId": 5, "operatorId": 0}, "products": [{"id": 103, "quantity": 2}], "discounts": []}"""), token) as JSONObject
        val history = Robolectric.buildActivity(OrderHistoryListActivity::class.java,
            OrderHistoryListActivity.prepareIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.list_order)!!
        // A lambda, not a value: each call walks the list's current children, so it sees rows
        // bound after the wait begins. Both texts must be on the same row for it to match.
        val ownRow = { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { "Ralmetra Go" in shownTexts(it) && "Nieopłacone" in shownTexts(it) } }
        runUntil { ownRow() != null }
        // The row is looked up again after the wait rather than reusing an earlier result.
        ownRow()!!.findViewById<View>(R.id.details_button)!!.also { assertTrue(it.isOnScreen()) }.performClick()

        val details = Robolectric.buildActivity(OrderHistoryActivity::class.java, nextStartedScreen()).setup().get()
        runUntil { details.findViewById<View>(R.id.pay_order_button)?.isShown == true }
        details.findViewById<View>(R.id.pay_order_button)!!.performClick()
        val started = nextStartedScreen()
        assertEquals(PaymentHistoryActivity::class.java.name, started.component!!.className)
        val payment = Robolectric.buildActivity(PaymentHistoryActivity::class.java, started).setup().get()
        runUntil { payment.shownTexts().containsAll(listOf("BLIK", "Karta płatnicza")) }
        // Pay with nothing picked must bring up the error view; the class check on the next
        // started screen below would fail if this tap had started one.
        payment.findViewById<View>(R.id.ordered_and_payment)!!.also { assertTrue(it.isOnScreen()) }.performClick()
        runUntil { payment.findViewById<View>(R.id.error)?.isShown == true }
        tapText(payment.window.decorView, "BLIK")
        runUntil { payment.findViewById<View>(R.id.edit_text_blik)?.isShown == true }
        // Six digits, unlike the five the BLIK test refuses; the field is scrolled into view and
        // checked there before typing.
        payment.findViewById<EditText>(R.id.edit_text_blik)!!.also { scrollOnScreen(it); assertTrue(it.isOnScreen()) }.setText("123456")
        payment.findViewById<View>(R.id.ordered_and_payment)!!.performClick()

        assertEquals(OrderPaymentPendingActivity::class.java.name, nextStartedScreen(clock = true).component!!.className)
        val now = api.call("GET", "scanandgo/api/Orders/history/${order.getInt("orderId")}", null, token) as JSONObject
        // Only the first entry of payments is checked, and its name must be BLIK.
        assertEquals("BLIK", now.getJSONArray("payments").getJSONObject(0).getString("name"))
    }
}
