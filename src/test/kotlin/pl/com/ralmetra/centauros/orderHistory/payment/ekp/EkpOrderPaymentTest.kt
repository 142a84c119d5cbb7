package pl.com.ralmetra.centauros.orderHistory.payment.ekp

import android.view.View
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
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
import pl.com.ralmetra.centauros.orderHistory.list.activity.OrderHistoryListActivity
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.activity.PaymentHistoryActivity
import pl.com.ralmetra.centauros.orderPayment.history.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.paymentManager.activity.PaymentManagerActivity
import pl.welrilin.p24lib.transfer.TransferActivity

/**
 * An unpaid gift-card order, from the order history: its details offer to pay it and open the gift-card payment
 * screen, which lists the payments gift cards take; an online transfer asks for its bank (mBank) first, then sets the
 * order's payment (the stand-in's order then holds the transfer) and the payment's pending screen opens, whose payment
 * goes to P24 (its stand-in takes no money).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class EkpOrderPaymentTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun unpaidGiftCardOrderIsPaidByTransfer() {
        val login = signIn()
        val token = login.authTokenV5
        // Two cards of 50.0 make a total of 100, which the list must show as 100,00 zł.
        val order = api.call("POST", "giftcards/v5/orders", JSONObject("""{"delivery": {"email": "ola@example.com"},
            "giftCards": [{"quantity": 2, "value": 50.0, "cardImage": ""}], "payment": {"groupId": 4, "operatorId": 1}}"""), token) as JSONObject
        val history = Robolectric.buildActivity(OrderHistoryListActivity::class.java,
            OrderHistoryListActivity.prepareIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.list_order)!!
        // first throws if no child row shows Nowe, so the row is picked only after this wait has
        // seen the text on the screen.
        runUntil { history.shownTexts().containsAll(listOf("Nowe", "100,00 zł")) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Nowe" in shownTexts(it) }
            .findViewById<View>(R.id.details_button)!!.also { assertTrue(it.isOnScreen()) }.performClick()

        val details = Robolectric.buildActivity(OrderHistoryActivity::class.java, nextStartedScreen()).setup().get()
        runUntil { details.findViewById<View>(R.id.pay_order_button)?.isShown == true }
        details.findViewById<View>(R.id.pay_order_button)!!.performClick()
        val started = nextStartedScreen()
        assertEquals(PaymentHistoryActivity::class.java.name, started.component!!.className)
        val payment = Robolectric.buildActivity(PaymentHistoryActivity::class.java, started).setup().get()
        runUntil { payment.shownTexts().containsAll(listOf("BLIK", "Karta płatnicza", "Przelew online")) }
        tapText(payment.window.decorView, "Przelew online")
        // After Przelew online is picked, exactly one child in recycler_view is awaited; with any
        // other count the wait is not met.
        runUntil { payment.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 1 }
        payment.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        payment.findViewById<View>(R.id.save)!!.also { assertTrue(it.isOnScreen()) }.performClick()
        // The bank picker counts as closed once save has left the view tree and the chosen bank's
        // name is shown.
        runUntil { payment.findViewById<View>(R.id.save) == null && "mBank" in payment.shownTexts() }
        payment.findViewById<View>(R.id.ordered_and_payment)!!.also { assertTrue(it.isOnScreen()) }.performClick()

        val pending = nextStartedScreen(clock = true)
        assertEquals(OrderPaymentPendingActivity::class.java.name, pending.component!!.className)
        // The path takes the user id from sign-in and the order's id and token from the create
        // reply; GroupId 1 is what the test expects once the transfer has been chosen.
        val footer = api.call("GET", "users/${login.userId}/order/${order.getInt("orderId")}/orderToken/${order.getString("orderToken")}/historyFooter") as JSONObject
        assertEquals(1, footer.getJSONObject("Payment").getInt("GroupId"))

        // the pending screen hands the transfer to the payment manager, which opens P24's transfer of the order (its
        // 100 zł, to mBank); P24's stand-in takes no money, so the manager reports the payment cancelled
        val pendingScreen = Robolectric.buildActivity(OrderPaymentPendingActivity::class.java, pending).setup().get()
        // Built in order: the pending screen, then the manager from what the pending screen
        // started, then P24's transfer from what the manager started.
        val manager = Robolectric.buildActivity(PaymentManagerActivity::class.java, started(pendingScreen, PaymentManagerActivity::class.java)).setup().get()
        val transfer = started(manager, TransferActivity::class.java)
        // postData is split on & into key=value pairs, so each pair must match whole and their
        // order does not matter.
        assertTrue(transfer.getStringExtra("postData")!!.split("&").containsAll(listOf("p24_amount=10000", "p24_method=20")))
        val p24 = Robolectric.buildActivity(TransferActivity::class.java, transfer).setup().get()
        // P24's result code and intent are handed to the manager by hand, and then the manager is
        // awaited to finish.
        shadowOf(manager).receiveResult(transfer, shadowOf(p24).resultCode, shadowOf(p24).resultIntent)
        runUntil { manager.isFinishing }
        // getIntExtra gives 0 when successPayment is missing, so a missing extra fails the check
        // as well as a wrong value.
        assertEquals(2, shadowOf(manager).resultIntent.getIntExtra("successPayment", 0))
    }
}
