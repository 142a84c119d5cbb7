package pl.com.ralmetra.centauros.orderHistory.payment.basic

import android.view.View
import org.json.JSONObject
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
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.orderHistory.details.activity.OrderHistoryActivity
import pl.com.ralmetra.centauros.orderHistory.payment.basic.activity.PaymentHistoryActivity

/**
 * An unpaid order switched to paying on delivery while the shop cannot be reached: the payment screen reports the
 * error and goes back, rather than waiting on its spinner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class OrderPaymentChangeOfflineTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun paymentChangeWithoutConnectionGoesBack() {
        val token = signIn().authTokenV5
        api.fillBasket(token, 101 to 2, 201 to 1)
        // Same delivery and payment ids as in the online payment-change test, so the payment
        // screen offers the same choices.
        val chosen = JSONObject().put("delivery", JSONObject().put("typeId", 1000)).put("payment", JSONObject().put("typeId", 6))
        val order = api.call("POST", "order/00000000-0000-0000-0000-000000000001/application/2/system/1/saveWithStep2", chosen, token) as JSONObject
        val intent = OrderHistoryActivity.prepareIntent(RuntimeEnvironment.getApplication(), order.getLong("OrderId"), 1)
        val details = Robolectric.buildActivity(OrderHistoryActivity::class.java, intent).setup().get()
        // Looked up once and held; runUntil re-reads isShown on the same view instance each time.
        val payButton = details.findViewById<View>(R.id.pay_order_button)!!
        runUntil { payButton.isShown }
        payButton.performClick()

        val payment = Robolectric.buildActivity(PaymentHistoryActivity::class.java, nextStartedScreen()).setup().get()
        runUntil { payment.shownTexts().containsAll(listOf("BLIK", "Płatność przy odbiorze")) }
        tapText(payment.window.decorView, "Płatność przy odbiorze")
        // Waiting for BLIK's tile to go makes sure the on-delivery choice is applied before the
        // server goes down.
        runUntil { "BLIK" !in payment.shownTexts() }
        api.server.stop() // the connection is lost
        payment.findViewById<View>(R.id.ordered_and_payment)!!.performClick()

        // Finishing is the only outcome checked: if the screen stayed on its spinner, this wait
        // would never be met.
        runUntil { payment.isFinishing }
    }
}
