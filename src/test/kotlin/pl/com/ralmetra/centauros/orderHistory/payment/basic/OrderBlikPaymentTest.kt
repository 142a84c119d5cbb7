package pl.com.ralmetra.centauros.orderHistory.payment.basic

import android.view.View
import android.widget.EditText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.fillBasket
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
import pl.com.ralmetra.centauros.orderHistory.payment.basic.activity.PaymentHistoryActivity
import pl.com.ralmetra.centauros.orderPayment.history.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.orderPayment.history.fragments.CancelPaymentFragment
import pl.com.ralmetra.centauros.paymentManager.activity.PaymentManagerActivity

/**
 * An unpaid order paid again by BLIK from the payment screen its details open: a code shorter than
 * six digits is refused on the spot with its message, a full one sends the payment for the order (the stand-in takes it for the
 * order) and the payment's pending screen opens; the payment manager it hands the payment to takes none, and the
 * pending screen shows the payment cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class OrderBlikPaymentTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun blikNeedsItsSixDigits() {
        val token = signIn().authTokenV5
        api.fillBasket(token, 101 to 1)
        val chosen = JSONObject().put("delivery", JSONObject().put("typeId", 1)).put("payment", JSONObject().put("typeId", 6))
        val order = api.call("POST", "order/00000000-0000-0000-0000-000000000002/application/2/system/1/saveWithStep2", chosen, token) as JSONObject
        val intent = OrderHistoryActivity.prepareIntent(RuntimeEnvironment.getApplication(), order.getLong("OrderId"), 1)
        val details = Robolectric.buildActivity(OrderHistoryActivity::class.java, intent).setup().get()
        // The click waits for the button to be shown, not merely found, since findViewById can
        // return a view that is not yet visible.
        runUntil { details.findViewById<View>(R.id.pay_order_button)?.isShown == true }
        details.findViewById<View>(R.id.pay_order_button)!!.performClick()
        val payment = Robolectric.buildActivity(PaymentHistoryActivity::class.java, nextStartedScreen()).setup().get()
        runUntil { "BLIK" in payment.shownTexts() }
        tapText(payment.window.decorView, "BLIK")
        runUntil { payment.findViewById<View>(R.id.edit_text_blik)?.isShown == true }
        assertTrue("Wpisz 6-cyfrowy kod BLIK z aplikacji swojego banku i potwierdź w niej płatność." in payment.shownTexts()) // the tile's notice

        // Scrolled onto the screen and checked there before typing, so the test fails where a user
        // could not reach the field.
        payment.findViewById<EditText>(R.id.edit_text_blik)!!.also { scrollOnScreen(it); assertTrue(it.isOnScreen()) }.setText("12345")
        // With five digits the pay button must answer with the blik_code_invalid string on this
        // same screen.
        payment.findViewById<View>(R.id.ordered_and_payment)!!.also { assertTrue(it.isOnScreen()) }.performClick()
        runUntil { payment.getString(R.string.blik_code_invalid) in payment.shownTexts() }

        // Same field overwritten with six digits; had the refused attempt started a screen, the
        // class check on the next started screen below would fail.
        payment.findViewById<EditText>(R.id.edit_text_blik)!!.setText("123456")
        payment.findViewById<View>(R.id.ordered_and_payment)!!.performClick()
        val pendingIntent = nextStartedScreen(clock = true)
        assertEquals(OrderPaymentPendingActivity::class.java.name, pendingIntent.component!!.className)

        // The pending screen is built first; the next started screen taken after it must be the
        // payment manager.
        val pending = Robolectric.buildActivity(OrderPaymentPendingActivity::class.java, pendingIntent).setup().get()
        val managerIntent = nextStartedScreen()
        assertEquals(PaymentManagerActivity::class.java.name, managerIntent.component!!.className)
        val manager = Robolectric.buildActivity(PaymentManagerActivity::class.java, managerIntent).setup().get()
        // The manager finishes on its own; its result code and intent are then handed to the
        // pending screen by hand, since Robolectric does not pass results between activities.
        runUntil { manager.isFinishing }
        shadowOf(pending).receiveResult(managerIntent, shadowOf(manager).resultCode, shadowOf(manager).resultIntent)
        runUntil { "Twoja płatność została anulowana." in pending.shownTexts() }
        // The cancellation is checked both as text and as the fragment that carries it.
        assertTrue(pending.supportFragmentManager.fragments.any { it is CancelPaymentFragment })
    }
}
