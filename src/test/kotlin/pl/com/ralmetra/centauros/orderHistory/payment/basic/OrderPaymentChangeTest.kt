package pl.com.ralmetra.centauros.orderHistory.payment.basic

import android.view.View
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
import pl.com.ralmetra.centauros.basket.fillBasket
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.orderHistory.details.activity.OrderHistoryActivity
import pl.com.ralmetra.centauros.orderHistory.payment.basic.activity.PaymentHistoryActivity
import pl.com.ralmetra.centauros.orderPayment.history.activity.OrderPaymentPendingActivity

/**
 * An order to be paid by BLIK that is not paid yet: its details offer to pay it, the payment screen lists the
 * payments of the order's delivery, and the user pays on delivery instead; the stand-in's order then holds that
 * payment and the payment's pending screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class OrderPaymentChangeTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun unpaidOrderIsPaidOnDeliveryInstead() {
        val token = signIn().authTokenV5
        api.fillBasket(token, 101 to 2, 201 to 1)
        // The save stores payment id 6, and the final check expects TypeId 2, so a pass shows that
        // the stored payment changed.
        val chosen = JSONObject().put("delivery", JSONObject().put("typeId", 1000)).put("payment", JSONObject().put("typeId", 6))
        val order = api.call("POST", "order/00000000-0000-0000-0000-000000000001/application/2/system/1/saveWithStep2", chosen, token) as JSONObject
        val intent = OrderHistoryActivity.prepareIntent(RuntimeEnvironment.getApplication(), order.getLong("OrderId"), 1)
        val details = Robolectric.buildActivity(OrderHistoryActivity::class.java, intent).setup().get()
        val payButton = details.findViewById<View>(R.id.pay_order_button)!!
        // The button is held from before it is shown; runUntil re-reads isShown on each check.
        runUntil { payButton.isShown }
        payButton.performClick()

        val started = nextStartedScreen()
        assertEquals(PaymentHistoryActivity::class.java.name, started.component!!.className)
        val payment = Robolectric.buildActivity(PaymentHistoryActivity::class.java, started).setup().get()
        runUntil { payment.shownTexts().containsAll(listOf("BLIK", "Płatność przy odbiorze", "64,46 zł")) } // the total to pay (the bar opens its summary)
        tapText(payment.window.decorView, "Płatność przy odbiorze")
        // BLIK's tile goes once on-delivery is picked; waiting for that keeps the click below
        // after the choice has taken effect.
        runUntil { "BLIK" !in payment.shownTexts() }
        // Checked on screen first, so the test fails where a user could not tap the button.
        payment.findViewById<View>(R.id.ordered_and_payment)!!.also { assertTrue(it.isOnScreen()) }.performClick()

        assertEquals(OrderPaymentPendingActivity::class.java.name, nextStartedScreen(clock = true).component!!.className)
        // Read with the same token, after the pending screen has been started; LastPayment's
        // TypeId must then be 2.
        val last = api.call("GET", "user/lastorder", null, token) as JSONObject
        assertEquals(2, last.getJSONObject("LastPayment").getInt("TypeId"))
    }
}
